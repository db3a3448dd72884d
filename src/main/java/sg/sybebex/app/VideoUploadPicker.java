/*
 * Uploads an mp4 file to /api/v1/video and reports the reply's "status". The file is picked
 * through c.b.h.b.a_2.f where c.b.h.b.a_2.d() is true. There is no dialog: b starts the chooser
 * directly, and openVideoChooser calls b with a null event on a new picker around the given
 * browser. The dashboard page in form is reloaded after a successful upload or when no file is
 * chosen, but not after a rejected one.
 */
package sg.sybebex.app;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;

class VideoUploadPicker implements c.b.t.m<c.b.s.d_2.p>{

    c.b.s.d_2 form;
    /**
     * Creates a picker for uploading an mp4 video
     * @param fp Associates the current form with the picker
     */
    VideoUploadPicker(HomeForm lm,c.b.s.d_2 fp){
        // lm is not kept, so openVideoChooser can pass null for it.
        form=fp;
    }

    static void openVideoChooser(c.b.s.d_2 browser, c.b.s.e1.a_2 ev) {
        // b never reads its event, so null is accepted here. openVideoChooser's own ev is not
        // used.
        new VideoUploadPicker(null, browser).b(null);
    }
    /**
     * Lets the user choose an mp4 file, where a file chooser is available,
     * and uploads it.
     */
   @Override
   public void b(c.b.s.d_2.p ev) {
        // Where d() is false, b returns without any upload, message or reload.
        if (c.b.h.b.a_2.d()) {
            c.b.h.b.a_2.f(".mp4,video/mp4", chosen -> {
                if (chosen != null && chosen.d() != null) {
                    String inputValue = (String) chosen.d();
                    System.out.println("UPLOADING_FILE:" + inputValue);
                    final c.b.j.q mphrs = new c.b.j.q();
                    mphrs.u0(c.b.j.v.d("domain", "")+"/api/v1/video");
                    mphrs.r0(true);
                    mphrs.t0(true);
                    try {
                        mphrs.c("deviceKey", c.b.j.v.d("deviceKey", "0"));
                        System.out.println("DEVICEKEY_FILE_UPLOAD");
                        // The file goes as videoFile typed video/mp4 and named video_resume.mp4,
                        // after the deviceKey field (default "0").
                        mphrs.D0("videoFile", inputValue, "video/mp4");
                        mphrs.G0("videoFile", "video_resume.mp4");
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    mphrs.o0(new c.b.f.c_2().x5());
                    c.b.j.s.y().t(mphrs);
                    // The reply bytes are read right after t returns.
                    final byte[] dataDownloaded = mphrs.z();
                    System.out.println("UPLOAD RESPONSE:" + new String(dataDownloaded));
                    try {
                        c.b.j.n parser = new c.b.j.n();
                        ByteArrayInputStream baos = new ByteArrayInputStream(dataDownloaded);
                        Map<String, Object> responseResults = parser.s(new InputStreamReader(baos, "UTF-8"));
                        String rsp = (String) responseResults.get("status");
                        // Only the string "true" counts as success. A missing or other status
                        // shows the mp4 message and leaves the page as it is.
                        if("true".equals(rsp)){
                        form.W7(c.b.j.v.d("domain",null)+"/app/dashboard?deviceKey="+c.b.j.v.d("deviceKey", "0"));
                        c.b.f.h.q("Upload successful",'\ue876',2000);
                        }else{
                        c.b.f.h.o("Only mp4 file is supported");
                        }
                    } catch (IOException ex) {
                        // An IOException from parsing prints a trace and nothing else changes.
                        ex.printStackTrace();
                    }
                }else{
                    // No choice, or a choice without a value, only reloads the dashboard.
                    form.W7(c.b.j.v.d("domain",null)+"/app/dashboard?deviceKey="+c.b.j.v.d("deviceKey", "0"));
                }
            });
        }
    }

}
