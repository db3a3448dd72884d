/*
 * Handles the "Select from gallery" choice of the profile photo dialog by opening the file picker
 * for PNG and JPEG files. It posts the pick to the "domain" value plus "/api/v1/photo" with the
 * "deviceKey" value and parses the reply into a map. On a "true" status it points the owner's
 * browser at the profile page and calls E7 on the dialog it was built with. A cancelled pick only
 * reloads the profile page. openGalleryChooser runs the same path without a click by wrapping a
 * browser in a fresh ProfilePhotoPickerListener and calling p directly.
 */
package sg.sybebex.app;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

class GalleryFileSelectListener implements c.b.s.e1.b_2 {
    /**
     * Only its browser field is used, as the target for every profile page URL.
     */
    final ProfilePhotoPickerListener owner;
    /**
     * This field is kept so that a successful upload can call E7 on the dialog that offered this
     * choice.
     */
    final c.b.f.d_2 dialog;

    GalleryFileSelectListener(ProfilePhotoPickerListener owner, c.b.f.d_2 dialog){
        this.owner=owner;
        this.dialog=dialog;
    }

    static void openGalleryChooser(c.b.s.d_2 browser, c.b.f.d_2 dialog, c.b.s.e1.a_2 ev) {
        // p never reads its event, so ev only has to fit the signature.
        new GalleryFileSelectListener(new ProfilePhotoPickerListener(null, browser), dialog).p(ev);
    }

    @Override
    public void p(c.b.s.e1.a_2 evt) {
        // When c.b.h.b.a_2.d() is false, the method returns without any upload or reload.
        if (c.b.h.b.a_2.d()) {

            // The filter lists extensions and MIME types together as one comma-separated argument.
            c.b.h.b.a_2.f(".png,image/png,.jpg,image/jpg,.jpeg,image/jpeg", result -> {
                if (result != null && result.d() != null) {
                    String uploadFilePath = (String) result.d();
                    System.out.println("UPLOADING_FILE:" + uploadFilePath);
                    c.b.j.q req = new c.b.j.q();
                    req.u0(c.b.j.v.d("domain", "") + "/api/v1/photo");
                    req.r0(true);
                    req.t0(true);

                    try {
                        req.c("deviceKey", c.b.j.v.d("deviceKey", "0"));
                        System.out.println("DEVICEKEY_FILE_UPLOAD");
                        // Whatever was picked, PNG included, is sent with the type "image/jpeg"
                        // and, through G0, the name "MyImage.jpg".
                        req.D0("photoFile", uploadFilePath, "image/jpeg");
                        req.G0("photoFile", "MyImage.jpg");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    c.b.f.c_2 lp = new c.b.f.c_2();
                    req.o0(lp.x5());
                    c.b.j.s.y().t(req);

                    // The reply is read from req.z() only after t returns, and the "status" key is
                    // looked up in the parsed map.
                    byte[] data = req.z();
                    String responseStr = new String(data);
                    System.out.println("UPLOAD RESPONSE:" + responseStr);
                    try {
                        c.b.j.n p = new c.b.j.n();
                        InputStream bi = new ByteArrayInputStream(data);

                        InputStreamReader r = new InputStreamReader(bi, "UTF-8");
                        Map<String, Object> mapResponse = p.s(r);
                        String status = (String) mapResponse.get("status");
                        // A non-string status throws; only IOException is caught, and
                        // it is ignored without logging.
                        if ("true".equals(status)) {
                            System.out.println("UPDATED PROFILE");
                            owner.browser.W7(c.b.j.v.d("domain", null) + "/app/myprofile?deviceKey=" + c.b.j.v.d("deviceKey", "0"));
                            c.b.f.h.q("Updated", '\ue876', 2000);
                            dialog.E7();
                        }
                        else{
                            c.b.f.h.o("Only images are supported");
                        }
                    } catch (IOException e) {
                    }
                } else {
                    // This branch is reached when the pick is null or has a null d(); the profile
                    // page is reloaded and E7 is not called, so the dialog stays as it was.
                    owner.browser.W7(c.b.j.v.d("domain", null) + "/app/myprofile?deviceKey=" + c.b.j.v.d("deviceKey", "0"));
                }
            }
            );
        }
    }
}
