// Stand-in for xUtils 2 RequestParams: the fields of one form POST. Text fields only give an
// url-encoded form; once a file is added the body is multipart/form-data.
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {
    private final List<NameValuePair> fields = new ArrayList<>();
    private final List<MultipartFormEntity.FilePart> files = new ArrayList<>();

    public void addBodyParameter(String name, String value) {
        fields.add(new BasicNameValuePair(name, value));
    }

    public void addBodyParameter(String name, File file, String mimeType) {
        files.add(new MultipartFormEntity.FilePart(name, file, mimeType));
    }

    /** The request body built from the fields added so far. */
    public HttpEntity getEntity() {
        if (files.isEmpty()) {
            return new UrlEncodedFormEntity(fields, StandardCharsets.UTF_8);
        }
        return new MultipartFormEntity(fields, files);
    }
}
