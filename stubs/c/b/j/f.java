// Stand-in for the framework's connection request (obfuscated c.b.j.f), through java.net.HttpURLConnection.
// Arguments go into the query of a GET or the form body of a POST.
package c.b.j;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class f {
    String url;
    boolean post;
    final StringBuilder arguments = new StringBuilder();
    byte[] response;
    c.b.s.s disposeOnCompletion;

    public f() {
    }

    public f(String url, boolean post) {
        this.url = url;
        this.post = post;
    }

    // post
    public void r0(boolean b) {
        post = b;
    }

    // fail silently
    public void p0(boolean b) {
    }

    public void t0(boolean b) {
    }

    public void u0(String address) {
        url = address;
    }

    public String F() {
        return url;
    }

    // argument
    public void c(String key, String value) {
        if (arguments.length() > 0) {
            arguments.append('&');
        }
        arguments.append(URLEncoder.encode(key, StandardCharsets.UTF_8)).append('=')
                .append(URLEncoder.encode(value, StandardCharsets.UTF_8));
    }

    // disposes the dialog when the request ends
    public void o0(c.b.s.s dialog) {
        disposeOnCompletion = dialog;
    }

    // the response bytes, null when the request failed
    public byte[] z() {
        return response;
    }

    // reads the body
    protected void k0(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        response = out.toByteArray();
    }

    // an error status
    protected void I(int code, String message) {
        s.y().error(new r(this, new IOException(code + " " + message)));
    }

    // an exception
    protected void J(Exception err) {
        s.y().error(new r(this, err));
    }

    String contentType() {
        return "application/x-www-form-urlencoded";
    }

    void writeBody(OutputStream out) throws IOException {
        out.write(arguments.toString().getBytes(StandardCharsets.UTF_8));
    }

    void perform() {
        try {
            String address = url;
            if (!post && arguments.length() > 0) {
                address += (address.contains("?") ? "&" : "?") + arguments;
            }
            HttpURLConnection con = (HttpURLConnection) new URL(address).openConnection();
            con.setConnectTimeout(10000);
            con.setReadTimeout(30000);
            if (post) {
                con.setRequestMethod("POST");
                con.setDoOutput(true);
                con.setRequestProperty("Content-Type", contentType());
                try (OutputStream out = con.getOutputStream()) {
                    writeBody(out);
                }
            }
            int code = con.getResponseCode();
            if (code >= 400) {
                I(code, con.getResponseMessage());
            } else {
                try (InputStream in = con.getInputStream()) {
                    k0(in);
                }
            }
        } catch (IOException | RuntimeException ex) {
            J(ex);
        } finally {
            if (disposeOnCompletion != null) {
                disposeOnCompletion.O7();
            }
        }
    }
}
