// Part of the xUtils 2 stand-in: a multipart/form-data body (text fields, then files), written
// by hand since httpmime is not on the class path.
package com.lidroid.xutils.http;

import org.apache.http.NameValuePair;
import org.apache.http.entity.AbstractHttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

class MultipartFormEntity extends AbstractHttpEntity {
    static final class FilePart {
        final String name;
        final File file;
        final String mimeType;

        FilePart(String name, File file, String mimeType) {
            this.name = name;
            this.file = file;
            this.mimeType = mimeType;
        }
    }

    private final List<NameValuePair> fields;
    private final List<FilePart> files;
    private final String boundary = "----xutils" + UUID.randomUUID().toString().replace("-", "");

    MultipartFormEntity(List<NameValuePair> fields, List<FilePart> files) {
        this.fields = fields;
        this.files = files;
        setContentType("multipart/form-data; boundary=" + boundary);
    }

    private byte[] fieldBytes() {
        StringBuilder sb = new StringBuilder();
        for (NameValuePair field : fields) {
            sb.append("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"").append(quote(field.getName())).append("\"\r\n")
                    .append("Content-Type: text/plain; charset=UTF-8\r\n\r\n")
                    .append(field.getValue() == null ? "" : field.getValue()).append("\r\n");
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private byte[] fileHead(FilePart part) {
        String mime = part.mimeType == null || part.mimeType.isEmpty() ? "application/octet-stream" : part.mimeType;
        return ("--" + boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"" + quote(part.name) + "\"; filename=\""
                + quote(part.file.getName()) + "\"\r\n"
                + "Content-Type: " + mime + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
    }

    private byte[] tail() {
        return ("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
    }

    private static String quote(String s) {
        return s.replace("\"", "%22").replace("\r", "").replace("\n", "");
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public long getContentLength() {
        long length = fieldBytes().length + tail().length;
        for (FilePart part : files) {
            length += fileHead(part).length + part.file.length() + 2;
        }
        return length;
    }

    @Override
    public InputStream getContent() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeTo(out);
        return new java.io.ByteArrayInputStream(out.toByteArray());
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(fieldBytes());
        byte[] buffer = new byte[8192];
        for (FilePart part : files) {
            out.write(fileHead(part));
            try (InputStream in = new FileInputStream(part.file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            out.write("\r\n".getBytes(StandardCharsets.US_ASCII));
        }
        out.write(tail());
        out.flush();
    }

    @Override
    public boolean isStreaming() {
        return false;
    }
}
