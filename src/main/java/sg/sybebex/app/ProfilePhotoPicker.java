/*
 * Builds a two-button dialog whose uploads both go to /api/v1/passPhoto but reload the dashboard
 * page, not the profile page, in the form given to the constructor. The camera button runs
 * c.b.b.a_2.a, writes the result under profile_pic.jpg, and uploads that file inline. The gallery
 * button is handled by ProfilePhotoUploadListener, which shares this picker and dlg. A "status" of
 * "true" in either reply leads to E7 on dlg, and each call to b builds a fresh dialog.
 */
package sg.sybebex.app;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Map;

class ProfilePhotoPicker implements c.b.t.m<c.b.s.d_2.p>{

    /**
     * form is the only state kept, and ProfilePhotoUploadListener reaches it through its picker
     * field.
     */
    c.b.s.d_2 form;
    /**
     * Creates a photo picker which adds options to select a photo
     * @param fp Associates the current form with photo picker
     */
    ProfilePhotoPicker(HomeForm lm,c.b.s.d_2 fp){
        // lm is not stored, so ProfilePhotoUploadListener.openFileChooser can pass null for it.
        form=fp;
    }
    /**
     * Shows a dialog to take a new photo or to pick one from the gallery and
     * uploads the chosen image as the pass photo.
     */
    @Override
    public void b(c.b.s.d_2.p ev){
        c.b.f.d_2 dlg = new c.b.f.d_2();
        dlg.g7(new c.b.s.h1.a_2());
        c.b.s.f t = new c.b.s.f("Take new photo");
        t.W4("LoginForm_LoginButton");
        t.g(c.b.s.x.g0('\ue3b0', t.y1()));

        c.b.s.f gal = new c.b.s.f("Select from gallery");
       
        gal.W4("LoginForm_LoginButton");
        gal.g(c.b.s.x.g0('\ue251', gal.y1()));
        t.f6(new c.b.s.e1.b_2() {
            @Override
            public void p(c.b.s.e1.a_2 ev) {
                String inputValue = c.b.b.a_2.a(500, -1);
                // A null result from a skips the upload, and the else branch only reloads the
                // dashboard.
                if (inputValue != null) {
                    try {
                        System.out.println("E2:" + inputValue);
                        c.b.s.b0 img = c.b.s.b0.k(inputValue);
                        img = img.U(500, -1);
                        // The upload now names profile_pic.jpg under the string c.b.j.k.e().c()
                        // returns. If k or U throws before this line, the path a returned is sent
                        // instead.
                        inputValue = c.b.j.k.e().c() + "profile_pic.jpg";
                        // try-with-resources closes the stream even when c throws.
                        try (OutputStream out = c.b.j.k.e().m(
                                inputValue)) {
                            c.b.s.o1.c_2.a().c(img, out, "jpeg", 1f);
                        }
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    final c.b.j.q mphrs =new c.b.j.q();
                    // The request carries the "domain" value (default "") plus /api/v1/passPhoto,
                    // a deviceKey field (default "0"), and the file as photoFile named
                    // MyImage.jpg.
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

                    System.out.println("UPLOAD URL: " + mphrs.F());
                    c.b.j.s.y().t(mphrs);
                    // The reply bytes are read as soon as t returns.
                    final byte[] dataDownloaded = mphrs.z();
                    System.out.println("UPLOAD RESPONSE:" + new String(dataDownloaded));
                    try {
                        c.b.j.n parser = new c.b.j.n();
                        ByteArrayInputStream baos = new ByteArrayInputStream(dataDownloaded);
                        Map<String, Object> responseResults = parser.s(new InputStreamReader(baos, "UTF-8"));
                        // The status is read as the string "true", not a boolean.
                        String rsp = (String) responseResults.get("status");
                        if("true".equals(rsp)){
                        System.out.println("UPDATED PROFILE");
                        form.W7(c.b.j.v.d("domain",null)+"/app/dashboard?deviceKey="+c.b.j.v.d("deviceKey", "0"));
                        c.b.f.h.q("Updated",'\ue876',2000);
                        dlg.E7();
                        }else{
                        // Failure, including a missing status, shows the message and reloads the
                        // dashboard, and dlg gets no E7.
                        c.b.f.h.o("Only images are supported");
                        form.W7(c.b.j.v.d("domain",null)+"/app/dashboard?deviceKey="+c.b.j.v.d("deviceKey", "0"));
                        }
                    } catch (IOException ex) {
                        // An IOException from parsing only prints a trace.
                        ex.printStackTrace();
                    }


                }else{
                    form.W7(c.b.j.v.d("domain",null)+"/app/dashboard?deviceKey="+c.b.j.v.d("deviceKey", "0"));
                }
            }
        });
        
        // The gallery listener shares dlg, so it can call E7 after its own successful upload.
        gal.f6(new ProfilePhotoUploadListener(this,dlg));
        c.b.s.q ph1Container =   new c.b.s.q(new c.b.s.h1.b_2(2));
        ph1Container.W4("DialogBody");
        ph1Container.w5(t);
        ph1Container.w5(gal);
        dlg.S7(true);
        dlg.R7(false);
        dlg.x5("Center", ph1Container);

        c.b.s.f1.b_2 stth = dlg.I7().d1();
        // dwidth is N() minus twice stth.a(). For example, 1440 and 60 give 1320, which goes to V7
        // as its first argument with zeros for the rest.
        int dwidth = c.b.s.t.V().N()-stth.a()*2;

        dlg.V7(dwidth, 0, 0, 0);

    }

}
