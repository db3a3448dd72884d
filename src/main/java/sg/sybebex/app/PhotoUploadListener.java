/*
 * Handles PhotoPicker's gallery button. Where c.b.h.b.a_2.d() is true, it registers a callback
 * with c.b.h.b.a_2.f that uploads the chosen png or jpg file to /api/v1/photo and reloads the
 * dashboard in the picker's form. The picker's dialog gets E7 only after a reply whose "status" is
 * "true". openFileChooser runs the same flow for a given browser, and the dialog it is passed is
 * the one that gets E7.
 */
package sg.sybebex.app;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;

class PhotoUploadListener implements c.b.s.e1.b_2 {

    /**
     * dialog is the one built by PhotoPicker.b, or whatever the caller of openFileChooser
     * supplies.
     */
    c.b.f.d_2 dialog;
    PhotoPicker picker;

    PhotoUploadListener(PhotoPicker picker,c.b.f.d_2 dlg) {
        this.picker=picker;
        dialog= dlg;
    }

    static void openFileChooser(c.b.s.d_2 browser, c.b.f.d_2 dialog, c.b.s.e1.a_2 ev) {
        // The temporary PhotoPicker only carries browser as its form. ev reaches p, which ignores
        // it.
        new PhotoUploadListener(new PhotoPicker(null, browser), dialog).p(ev);
    }
    

    @Override
    public void p(c.b.s.e1.a_2 ev) {
        // the gallery is only offered where a file chooser is available
        if (c.b.h.b.a_2.d()) {
            c.b.h.b.a_2.f(".png,image/png,.jpg,image/jpg,.jpeg,image/jpeg", chosen -> {
                if (chosen != null && chosen.d() != null) {
                    String inputValue = (String) chosen.d();
                    System.out.println("UPLOADING_FILE:" + inputValue);
                    final c.b.j.q mphrs = new c.b.j.q();
                    // This is the same /api/v1/photo endpoint as PhotoPicker's camera path, with
                    // deviceKey (default "0") and the file as photoFile.
                    mphrs.u0(c.b.j.v.d("domain", "")+"/api/v1/photo");
                    mphrs.r0(true);
                    mphrs.t0(true);
                    try {
                        mphrs.c("deviceKey", c.b.j.v.d("deviceKey", "0"));
                        System.out.println("DEVICEKEY_FILE_UPLOAD");
                        mphrs.D0("photoFile", inputValue, "image/jpeg");
                        mphrs.G0("photoFile", "MyImage.jpg");
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    mphrs.o0(new c.b.f.c_2().x5());
                    c.b.j.s.y().t(mphrs);
                    // The reply bytes are taken right after t returns.
                    final byte[] dataDownloaded = mphrs.z();
                    System.out.println("UPLOAD RESPONSE:" + new String(dataDownloaded));
                    try {
                        c.b.j.n parser = new c.b.j.n();
                        ByteArrayInputStream baos = new ByteArrayInputStream(dataDownloaded);
                        Map<String, Object> responseResults = parser.s(new InputStreamReader(baos, "UTF-8"));
                        String rsp = (String) responseResults.get("status");
                        if("true".equals(rsp)){
                        System.out.println("UPDATED PROFILE");
                        picker.form.W7(c.b.j.v.d("domain",null)+"/app/dashboard?deviceKey="+c.b.j.v.d("deviceKey", "0"));
                        c.b.f.h.q("Updated",'\ue876',2000);
                        dialog.E7();
                        }else{
                        // Unlike PhotoPicker's camera path, a non-"true" status here shows the
                        // message without reloading the dashboard.
                        c.b.f.h.o("Only images are supported");
                        }
                    } catch (IOException ex) {
                    }
                }else{
                    // A cancelled choice, or one without a value, only reloads the dashboard.
                    picker.form.W7(c.b.j.v.d("domain",null)+"/app/dashboard?deviceKey="+c.b.j.v.d("deviceKey", "0"));
                }
            });
        }
    }
}
