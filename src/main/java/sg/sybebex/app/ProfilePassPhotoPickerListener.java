/*
 * Builds a two-button dialog for setting the pass photo, and reloads the /app/myprofile page in
 * browser after most outcomes. The camera button runs c.b.b.a_2.a, writes its result under the
 * fixed name profile_pic.jpg, uploads that file to /api/v1/passPhoto, and reads "status" from the
 * reply. The gallery button hands the same dialog to MyProfilePhotoUploadListener. E7 is called on
 * the dialog only after a "true" status. MyProfilePhotoUploadListener.openFileChooser also creates
 * an instance with a null owner, just to carry the browser.
 */
package sg.sybebex.app;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Map;

class ProfilePassPhotoPickerListener implements c.b.t.m<c.b.s.d_2.p> {
    /**
     * browser is the page that gets reloaded, and MyProfilePhotoUploadListener reads it through
     * its picker field.
     */
    final c.b.s.d_2 browser;

    /**
     * owner is never stored, which is why a null owner is accepted.
     */
    ProfilePassPhotoPickerListener(HomeForm owner, c.b.s.d_2 browser) {

        this.browser = browser;
    }

    @Override
    public void b(c.b.s.d_2.p evt) {
        c.b.f.d_2 dialog = new c.b.f.d_2();

        dialog.g7(new c.b.s.h1.a_2());
        c.b.s.f choice = new c.b.s.f("Take new photo");
        choice.W4("LoginForm_LoginButton");
        choice.g(c.b.s.x.g0('\ue3b0', choice.y1()));

        c.b.s.f choice1 = new c.b.s.f("Select from gallery");
        choice1.W4("LoginForm_LoginButton");
        choice1.g(c.b.s.x.g0('\ue251', choice1.y1()));

        choice.f6(new c.b.s.e1.b_2() {
            @Override
            public void p(c.b.s.e1.a_2 evt) {
                String uploadFilePath = c.b.b.a_2.a(500, -1);
                // A null result means there is nothing to upload, so only the profile page reloads
                // and dialog gets no E7.
                if (uploadFilePath == null) {
                    browser.W7(c.b.j.v.d("domain", null) + "/app/myprofile?deviceKey=" + c.b.j.v.d("deviceKey", "0"));
                } else {
                    // scale the captured photo down and store it as a jpeg before uploading
                    try {
                        System.out.println("E2:" + uploadFilePath);
                        c.b.s.b0 opt = c.b.s.b0.k(uploadFilePath).U(500, -1);
                        // From here uploadFilePath names the written file. If k or U throws first,
                        // the original path is uploaded instead.
                        uploadFilePath = c.b.j.k.e().c() + "profile_pic.jpg";
                        // try-with-resources closes the stream even if c fails.
                        try (OutputStream os = c.b.j.k.e().m(uploadFilePath)) {

                            c.b.s.o1.c_2.a().c(opt, os, "jpeg", 1.0f);
                        }
                    } catch (IOException err) {
                        err.printStackTrace();
                    }

                    // The request carries the "domain" value (default "") plus /api/v1/passPhoto,
                    // a deviceKey field (default "0"), and the file as photoFile typed image/jpeg
                    // under the name MyImage.jpg.
                    c.b.j.q req = new c.b.j.q();
                    req.u0(c.b.j.v.d("domain", "") + "/api/v1/passPhoto");
                    req.r0(true);
                    req.t0(true);

                    try {
                        req.c("deviceKey", c.b.j.v.d("deviceKey", "0"));
                        System.out.println("DEVICEKEY_FILE_UPLOAD");
                        req.D0("photoFile", uploadFilePath, "image/jpeg");
                        req.G0("photoFile", "MyImage.jpg");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    c.b.f.c_2 lp = new c.b.f.c_2();
                    req.o0(lp.x5());
                    System.out.println("UPLOAD URL: " + req.F());
                    c.b.j.s.y().t(req);

                    // The reply bytes are read directly after t returns.
                    byte[] data = req.z();
                    String responseStr = new String(data);
                    System.out.println("UPLOAD RESPONSE:" + responseStr);
                    try {
                        c.b.j.n p = new c.b.j.n();
                        InputStream bi = new ByteArrayInputStream(data);

                        InputStreamReader r = new InputStreamReader(bi, "UTF-8");
                        Map<String, Object> mapResponse = p.s(r);
                        // Status is compared as the string "true"; a non-string value throws
                        // outside the IOException catch.
                        String status = (String) mapResponse.get("status");
                        if ("true".equals(status)) {
                            System.out.println("UPDATED PROFILE");
                            browser.W7(c.b.j.v.d("domain", null) + "/app/myprofile?deviceKey=" + c.b.j.v.d("deviceKey", "0"));
                            c.b.f.h.q("Updated", '\ue876', 2000);
                            dialog.E7();
                        }
                        else{
                            // Any other status, including a missing one, shows the message and
                            // reloads the profile page, but dialog gets no E7.
                            c.b.f.h.o("Only images are supported");
                            browser.W7(c.b.j.v.d("domain", null) + "/app/myprofile?deviceKey=" + c.b.j.v.d("deviceKey", "0"));
                        }
                    } catch (IOException e) {
                        // An IOException from the reader or parser prints a trace, with no reload
                        // and no message.
                        e.printStackTrace();
                    }
                }
            }
        });
        // Gallery picks go through MyProfilePhotoUploadListener, which is given this listener
        // and the dialog so it can close it.
        choice1.f6(new MyProfilePhotoUploadListener(this, dialog));
        // The container built with c.b.s.h1.b_2(2) holds the camera button first and the gallery
        // button second.
        c.b.s.q body = new c.b.s.q(new c.b.s.h1.b_2(2));
        body.W4("DialogBody");

        body.w5(choice);
        body.w5(choice1);
        dialog.S7(true);
        dialog.R7(false);
        dialog.x5("Center", body);
        c.b.s.f1.b_2 dialogLayout = dialog.I7().d1();
        // dialogWidth is N() minus twice dialogLayout.a(). For example, 720 and 24 give 672, which
        // is given to V7 followed by three zeros.
        int dialogWidth = c.b.s.t.V().N() - dialogLayout.a() * 2;
        dialog.V7(dialogWidth, 0, 0, 0);


    }
}
