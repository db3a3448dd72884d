/*
 * Builds a two-choice dialog for changing the profile photo when b fires. The "Take new photo"
 * choice captures an image and writes a scaled JPEG copy to "profile_pic.jpg" in the directory
 * from c.b.j.k.e().c(). It then posts that copy with the "deviceKey" value to the "domain" value
 * plus "/api/v1/photo" and parses the reply into a map. The gallery choice is handed to
 * GalleryFileSelectListener, which gets this listener, for its browser, and the same dialog. On a
 * "true" status either path points browser at the profile page and calls E7 on the dialog.
 */
package sg.sybebex.app;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Map;

class ProfilePhotoPickerListener implements c.b.t.m<c.b.s.d_2.p> {
    /**
     * This is the target of every profile page URL here, and GalleryFileSelectListener reads it
     * through its owner field.
     */
    final c.b.s.d_2 browser;

    ProfilePhotoPickerListener(HomeForm owner, c.b.s.d_2 browser){

        this.browser=browser;
    }

    @Override
    public void b(c.b.s.d_2.p evt) {
        c.b.f.d_2 dialog = new c.b.f.d_2();

        dialog.g7(new c.b.s.h1.a_2());
        c.b.s.f choice = new c.b.s.f("Take new photo");
        // Both choices are passed the same "LoginForm_LoginButton" string through W4, and each
        // icon is built from that button's own y1().
        choice.W4("LoginForm_LoginButton");
        choice.g(c.b.s.x.g0('\ue3b0', choice.y1()));

        c.b.s.f choice1 = new c.b.s.f("Select from gallery");
        choice1.W4("LoginForm_LoginButton");
        choice1.g(c.b.s.x.g0('\ue251', choice1.y1()));

        choice.f6(new c.b.s.e1.b_2() {
            @Override
            public void p(c.b.s.e1.a_2 evt) {
                // A null return skips the upload entirely and only reloads the profile page.
                String uploadFilePath = c.b.b.a_2.a(500,-1);
                if(uploadFilePath == null) {
                    browser.W7(c.b.j.v.d("domain",null)+"/app/myprofile?deviceKey=" + c.b.j.v.d("deviceKey","0"));
                }
                else{
                    // scale the captured photo down and store it as a jpeg before uploading
                    try {
                        System.out.println("E2:" + uploadFilePath);
                        c.b.s.b0 opt = c.b.s.b0.k(uploadFilePath).U(500, -1);
                        // The path is reassigned only after the image loads. If loading throws,
                        // the upload below uses the original captured path; if writing throws, it
                        // still uses profile_pic.jpg.
                        uploadFilePath = c.b.j.k.e().c() + "profile_pic.jpg";
                        // try-with-resources closes the stream before the upload below reads the
                        // file.
                        try (OutputStream os = c.b.j.k.e().m(uploadFilePath)) {

                            c.b.s.o1.c_2.a().c(opt,os,"jpeg",1f);
                        }
                    } catch (IOException err) {
                        err.printStackTrace();
                    }

                    c.b.j.q req = new c.b.j.q();
                    req.u0(c.b.j.v.d("domain","") + "/api/v1/photo");
                    req.r0(true);
                    req.t0(true);

                    try {
                        req.c("deviceKey",c.b.j.v.d("deviceKey","0"));
                        System.out.println("DEVICEKEY_FILE_UPLOAD");
                        req.D0("photoFile", uploadFilePath, "image/jpeg");
                        req.G0("photoFile", "MyImage.jpg");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    c.b.f.c_2 lp = new c.b.f.c_2();
                    req.o0(lp.x5());
                    // Logs the target URL, read back from req.F(), before the request is sent.
                    System.out.println("UPLOAD URL: " + req.F());
                    c.b.j.s.y().t(req);

                    byte[] data = req.z();
                    String responseStr = new String(data);
                    System.out.println("UPLOAD RESPONSE:" + responseStr);
                    try {
                        c.b.j.n p = new c.b.j.n();
                        InputStream bi = new ByteArrayInputStream(data);

                        InputStreamReader r = new InputStreamReader(bi, "UTF-8");
                        Map<String, Object> mapResponse = p.s(r);
                        String status = (String) mapResponse.get("status");
                        // The "true" status is compared as a string.
                        if("true".equals(status)) {
                            System.out.println("UPDATED PROFILE");
                            browser.W7(c.b.j.v.d("domain",null)+"/app/myprofile?deviceKey=" + c.b.j.v.d("deviceKey","0"));
                            c.b.f.h.q("Updated",'\ue876',2000);
                            dialog.E7();
                        }
                        else{
                            // Unlike the gallery path, a failed upload here also reloads the
                            // profile page, and the dialog stays open because E7 is not called.
                            c.b.f.h.o("Only images are supported");
                            browser.W7(c.b.j.v.d("domain",null)+"/app/myprofile?deviceKey=" + c.b.j.v.d("deviceKey","0"));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Passing this and dialog lets the gallery path reach browser and call E7 on the same
        // dialog.
        choice1.f6(new GalleryFileSelectListener(this,dialog));
        c.b.s.q body = new c.b.s.q(new c.b.s.h1.b_2(2));
        body.W4("DialogBody");

        body.w5(choice);
        body.w5(choice1);
        dialog.S7(true);
        dialog.R7(false);
        dialog.x5("Center", body);
        c.b.s.f1.b_2 dialogLayout = dialog.I7().d1();
        // Example: if N() gives 1080 and a() of the layout from dialog.I7().d1() gives 40, the
        // width passed to V7 is 1000.
        int dialogWidth = c.b.s.t.V().N() - dialogLayout.a() * 2;
        dialog.V7(dialogWidth, 0, 0, 0);


    }
}
