package stubs.server;

import static stubs.server.ApiServer.error;
import static stubs.server.ApiServer.map;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * STAND-IN routes: multipart uploads (POST /upload, "files" parts plus a "userId" text part) and
 * the stored files served back under {@link #FILES}, the path the app puts after its cdn host.
 */
final class UploadRoutes {

    static final String FILES = "/files";

    private UploadRoutes() {
    }

    static void register(ApiServer server) {
        Store st = server.store;

        server.route("POST", "/upload", call -> {
            call.session();
            String type = call.header("Content-Type");
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (at < 0) {
                throw error(400, "a multipart body is required");
            }
            String boundary = type.substring(at + 9).replace("\"", "").split(";")[0].trim();
            Map<String, Object> result = new LinkedHashMap<>();
            // ISO-8859-1 keeps one char per byte, so offsets in the string are offsets in the body
            String body = new String(call.raw, StandardCharsets.ISO_8859_1);
            String delimiter = "--" + boundary;
            for (int start = body.indexOf(delimiter); start >= 0; ) {
                int next = body.indexOf("\r\n" + delimiter, start + delimiter.length());
                if (next < 0) {
                    break;
                }
                String part = body.substring(start + delimiter.length() + 2, next);
                start = next + 2;
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String headers = part.substring(0, split);
                String fileName = header(headers, "filename=\"");
                if (fileName == null || !"files".equals(header(headers, "name=\""))) {
                    continue;
                }
                Store.Upload upload = new Store.Upload();
                upload.name = new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                upload.bytes = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
                String contentType = null;
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        contentType = line.substring(13).trim();
                    }
                }
                upload.type = contentType == null ? "application/octet-stream" : contentType;
                long id = st.id();
                st.uploads.put(id, upload);
                result.put(upload.name, map("uploadPath", FILES + "/" + id + "/" + URLEncoder.encode(upload.name, StandardCharsets.UTF_8).replace("+", "%20")));
            }
            if (result.isEmpty()) {
                throw error(400, "no files part");
            }
            return result;
        });
        server.route("GET", FILES, call -> {
            String[] segments = call.path().split("/");
            Store.Upload upload = null;
            try {
                upload = segments.length > 2 ? st.uploads.get(Long.parseLong(segments[2])) : null;
            } catch (NumberFormatException ignored) {
                // not one of ours
            }
            if (upload == null) {
                throw error(404, "no such file");
            }
            call.contentType = upload.type;
            return upload.bytes;
        });
    }

    private static String header(String headers, String key) {
        int at = headers.indexOf(key);
        if (at < 0 || (key.startsWith("name") && at > 0 && headers.charAt(at - 1) != ' ' && headers.charAt(at - 1) != ';')) {
            return null;
        }
        int end = headers.indexOf('"', at + key.length());
        return end < 0 ? null : headers.substring(at + key.length(), end);
    }
}
