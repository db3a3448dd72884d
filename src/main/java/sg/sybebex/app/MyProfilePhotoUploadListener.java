/*
 * Uploads an image file picked through c.b.h.b.a_2.f to the passPhoto endpoint under the "domain"
 * value, then reloads the profile page in the picker's browser. ProfilePassPhotoPickerListener
 * creates it with its dialog for the gallery button. openFileChooser builds one around a fresh
 * picker, so the same flow can start without that button. The "status" entry of the reply map
 * decides between the success steps, which include E7 on the dialog, and an error message.
 */
package sg.sybebex.app;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;

class MyProfilePhotoUploadListener implements c.b.s.e1.b_2 {

    /**
     * dialog receives E7 only after a successful upload, and picker supplies the browser that is
     * reloaded.
     */
    c.b.f.d_2 dialog;
    ProfilePassPhotoPickerListener picker;

    MyProfilePhotoUploadListener(ProfilePassPhotoPickerListener picker,c.b.f.d_2 dlg) {
        this.picker=picker;
        dialog= dlg;
    }

    /**
     * A new picker with a null owner wraps browser. ev is passed on to p, which never reads it.
     */
    static void openFileChooser(c.b.s.d_2 browser, c.b.f.d_2 dialog, c.b.s.e1.a_2 ev) {
        new MyProfilePhotoUploadListener(new ProfilePassPhotoPickerListener(null, browser), dialog).p(ev);
    }
    

    @Override
    public void p(c.b.s.e1.a_2 ev) {
        // the gallery is only offered where a file chooser is available
        if (c.b.h.b.a_2.d()) {
            c.b.h.b.a_2.f(".png,image/png,.jpg,image/jpg,.jpeg,image/jpeg", chosen -> {
                // All further work runs in this callback. A null choice, or a null value from d(),
                // takes the else branch, which only reloads the profile page.
                if (chosen != null && chosen.d() != null) {
                    String inputValue = (String) chosen.d();
                    System.out.println("UPLOADING_FILE:" + inputValue);
                    final c.b.j.q mphrs = new c.b.j.q();
                    // The request carries the "domain" value (default "") plus /api/v1/passPhoto,
                    // the "deviceKey" value (default "0"), and the chosen path as photoFile.
                    mphrs.u0(c.b.j.v.d("domain", "")+"/api/v1/passPhoto");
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
                    // The reply bytes are taken from mphrs.z() directly after t returns, with no
                    // callback involved.
                    final byte[] dataDownloaded = mphrs.z();
                    System.out.println("UPLOAD RESPONSE:" + new String(dataDownloaded));
                    try {
                        c.b.j.n parser = new c.b.j.n();
                        ByteArrayInputStream baos = new ByteArrayInputStream(dataDownloaded);
                        Map<String, Object> responseResults = parser.s(new InputStreamReader(baos, "UTF-8"));
                        String rsp = (String) responseResults.get("status");
                        // Only the string "true" in status counts as success.
                        if("true".equals(rsp)){
                        System.out.println("UPDATED PROFILE");
                        picker.browser.W7(c.b.j.v.d("domain",null)+"/app/myprofile?deviceKey="+c.b.j.v.d("deviceKey", "0"));
                        c.b.f.h.q("Updated",'\ue876',2000);
                        dialog.E7();
                        }else{
                        // A missing status, "false", and any other string all land here. There is
                        // no reload and dialog gets no E7.
                        c.b.f.h.o("Only images are supported");
                        }
                    } catch (IOException ex) {
                    }
                }else{
                    // Cancelling, or a choice without a value, reloads the profile page with the
                    // deviceKey query and leaves dialog untouched.
                    picker.browser.W7(c.b.j.v.d("domain",null)+"/app/myprofile?deviceKey="+c.b.j.v.d("deviceKey", "0"));
                }
            });
        }
    }
}
