/*
 * Lets a user pick a PDF, posts it to the server's document endpoint and reacts to the reply.
 * bindUploadLink ties a new listener to the browser under the "uploadDocument" click name. When b
 * fires, the picker callback builds a request to the "domain" value plus "/api/v1/document",
 * carrying the "deviceKey" value and the chosen file. It sends the request through c.b.j.s.y().t
 * and parses req.z() into a map. A "true" status points browser at the profile page, and a
 * cancelled pick also reloads that page.
 */
package sg.sybebex.app;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

class DocumentUploadListener implements c.b.t.m<c.b.s.d_2.p> {
    /**
     * This is the only state kept; the constructor drops its owner argument, which is why
     * bindUploadLink can pass null.
     */
    final c.b.s.d_2 browser;

    DocumentUploadListener(HomeForm owner, c.b.s.d_2 browser){

        this.browser=browser;
    }

    // makes the loaded page's upload link open the file picker
    static void bindUploadLink(c.b.s.d_2 browser, c.b.s.e1.a_2 ev) {
        browser.A7(HomeForm.onClick("uploadDocument"), new DocumentUploadListener(null, browser));
    }

    @Override
    public void b(c.b.s.d_2.p evt) {
        // When c.b.h.b.a_2.d() returns false, nothing happens, not even the profile reload.
        if (c.b.h.b.a_2.d()) {
            c.b.h.b.a_2.f(".pdf", result -> {
                // A null result, or one whose d() is null, takes the else branch and reloads the
                // profile URL instead of uploading.
                if (result != null && result.d() != null) {
                    String uploadFilePath = (String) result.d();
                    System.out.println("UPLOADING_FILE:" + uploadFilePath);
                    c.b.j.q req = new c.b.j.q();
                    req.u0(c.b.j.v.d("domain", "") + "/api/v1/document");
                    req.r0(true);
                    req.t0(true);

                    try {
                        // Both form values sit in one try: an IOException from c, D0 or G0 is
                        // printed, and the code still goes on to send the request.
                        req.c("deviceKey", c.b.j.v.d("deviceKey", "0"));
                        System.out.println("DEVICEKEY_FILE_UPLOAD");
                        req.D0("documentFile", uploadFilePath, "application/pdf");
                        // G0 gets the same field name as D0, paired with "document.pdf" rather
                        // than the picked path's own name.
                        req.G0("documentFile", "document.pdf");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    c.b.f.c_2 lp = new c.b.f.c_2();
                    // o0 receives x5() of a fresh c.b.f.c_2 before t sends the request, the same
                    // step every upload listener here takes.
                    req.o0(lp.x5());
                    c.b.j.s.y().t(req);

                    // The logged copy below decodes these bytes with the platform default charset,
                    // while the parse further down reads them as UTF-8.
                    byte[] data = req.z();
                    String responseStr = new String(data);
                    System.out.println("UPLOAD RESPONSE:" + responseStr);
                    try {
                        c.b.j.n p = new c.b.j.n();
                        InputStream bi = new ByteArrayInputStream(data);

                        InputStreamReader r = new InputStreamReader(bi, "UTF-8");
                        Map<String, Object> mapResponse = p.s(r);
                        String status = (String) mapResponse.get("status");
                        // Any status other than "true", or none, shows the pdf-only message.
                        if ("true".equals(status)) {
                            // Here the "domain" default is null, unlike the "" used for the upload
                            // URL; "deviceKey" falls back to "0" in both places.
                            browser.W7(c.b.j.v.d("domain", null) + "/app/myprofile?deviceKey=" + c.b.j.v.d("deviceKey", "0"));
                            c.b.f.h.q("Upload successful", '\ue876', 2000);
                        }
                        else{
                            c.b.f.h.o("Only pdf file is supported");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    browser.W7(c.b.j.v.d("domain", null) + "/app/myprofile?deviceKey=" + c.b.j.v.d("deviceKey", "0"));
                }
            }
            );
        }
    }
}
