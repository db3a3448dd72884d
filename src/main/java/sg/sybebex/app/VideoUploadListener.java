/*
 * Lets a user pick an MP4 file, posts it to the "domain" value plus "/api/v1/video" with the
 * "deviceKey" value, and then reads the reply. bindUploadLink ties a new listener to the browser
 * under the "uploadVideo" click name. On b, the picker callback builds the request, sends it
 * through c.b.j.s.y().t and parses req.z() into a map. A "true" status points browser at the
 * profile page, and a cancelled pick does the same without uploading.
 */
package sg.sybebex.app;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

class VideoUploadListener implements c.b.t.m<c.b.s.d_2.p> {
    /**
     * This is kept for the profile page URL; the owner argument is dropped, so bindUploadLink
     * passes null.
     */
    final c.b.s.d_2 browser;

    VideoUploadListener(HomeForm owner, c.b.s.d_2 browser){

        this.browser=browser;
    }

    // makes the loaded page's upload link open the file picker
    static void bindUploadLink(c.b.s.d_2 browser, c.b.s.e1.a_2 ev) {
        browser.A7(HomeForm.onClick("uploadVideo"), new VideoUploadListener(null, browser));
    }

    @Override
    public void b(c.b.s.d_2.p evt) {
        // A false c.b.h.b.a_2.d() means no picker, no upload and no reload.
        if (c.b.h.b.a_2.d()) {
            c.b.h.b.a_2.f(".mp4,video/mp4", result -> {
                // A null result, or a null d(), skips the upload and goes to the reload in the
                // else branch.
                if (result != null && result.d() != null) {
                    String uploadFilePath = (String) result.d();
                    System.out.println("UPLOADING_FILE:" + uploadFilePath);
                    c.b.j.q req = new c.b.j.q();
                    req.u0(c.b.j.v.d("domain", "") + "/api/v1/video");
                    req.r0(true);
                    req.t0(true);

                    try {
                        // An IOException from any of these four calls is printed, and the request
                        // is still sent afterwards.
                        req.c("deviceKey", c.b.j.v.d("deviceKey", "0"));
                        System.out.println("DEVICEKEY_FILE_UPLOAD");
                        // The field "videoFile" is sent with the type "video/mp4" and, through G0,
                        // the name "video_resume.mp4", whatever the picked file is called.
                        req.D0("videoFile", uploadFilePath, "video/mp4");
                        req.G0("videoFile", "video_resume.mp4");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    c.b.f.c_2 lp = new c.b.f.c_2();
                    req.o0(lp.x5());
                    c.b.j.s.y().t(req);

                    // The logged copy decodes with the platform default charset, while the parse
                    // below reads the same bytes as UTF-8.
                    byte[] data = req.z();
                    String responseStr = new String(data);
                    System.out.println("UPLOAD RESPONSE:" + responseStr);
                    try {
                        c.b.j.n p = new c.b.j.n();
                        InputStream bi = new ByteArrayInputStream(data);

                        InputStreamReader r = new InputStreamReader(bi, "UTF-8");
                        Map<String, Object> mapResponse = p.s(r);
                        String status = (String) mapResponse.get("status");
                        // Any status other than "true", or none, gets the mp4-only message.
                        if ("true".equals(status)) {
                            // The "domain" default is null here but "" in the upload URL;
                            // "deviceKey" falls back to "0" in both.
                            browser.W7(c.b.j.v.d("domain", null) + "/app/myprofile?deviceKey=" + c.b.j.v.d("deviceKey", "0"));
                            c.b.f.h.q("Upload successful", '\ue876', 2000);
                        }
                        else{
                            c.b.f.h.o("Only mp4 file is supported");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Only a null result or a null d() lands here; the page is reloaded and
                    // nothing is sent.
                    browser.W7(c.b.j.v.d("domain", null) + "/app/myprofile?deviceKey=" + c.b.j.v.d("deviceKey", "0"));
                }
            }
                    );
        }
    }
}
