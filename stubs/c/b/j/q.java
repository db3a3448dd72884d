// Stand-in for the framework's multipart request (obfuscated c.b.j.q): multipart/form-data with file parts.
package c.b.j;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects text fields and file parts, then writes one multipart body with a fixed boundary:
 * fields first, then files in hash-map order, each read whole from its path.
 */
public class q extends f {
    private static final String BOUNDARY = "----stub-boundary-7f3a";
    final List<String[]> fields = new ArrayList<>();
    final Map<String, String[]> files = new HashMap<>();

    public q() {
        post = true;
    }

    @Override
    public void c(String key, String value) {
        fields.add(new String[] {key, value});
    }

    // a file part from a path with its MIME type
    public void D0(String name, String path, String mime) throws IOException {
        if (!new File(path).isFile()) {
            throw new IOException("No file " + path);
        }
        files.put(name, new String[] {path, mime, new File(path).getName()});
    }

    // the file part's file name
    public void G0(String name, String fileName) {
        files.get(name)[2] = fileName;
    }

    @Override
    String contentType() {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    void writeBody(OutputStream out) throws IOException {
        for (String[] field : fields) {
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + field[0] + "\"\r\n\r\n"
                    + field[1] + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        for (Map.Entry<String, String[]> part : files.entrySet()) {
            String[] file = part.getValue();
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + part.getKey()
                    + "\"; filename=\"" + file[2] + "\"\r\nContent-Type: " + file[1] + "\r\n\r\n")
                    .getBytes(StandardCharsets.UTF_8));
            out.write(Files.readAllBytes(new File(file[0]).toPath()));
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        out.write(("--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.UTF_8));
    }
}
