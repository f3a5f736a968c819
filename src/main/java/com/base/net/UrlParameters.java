package com.base.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The url, fields and files of one request.
 */
public class UrlParameters {
    public enum FileType {
        IMAGE("image/*");

        final String mime;

        FileType(String mime) {
            this.mime = mime;
        }
    }

    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> files = new LinkedHashMap<>();
    private final Map<String, FileType> fileTypes = new LinkedHashMap<>();

    /**
     * A path relative to BPConfig.BASE_URL, or an absolute http(s) url. Keeps fields added before.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * A null value is sent as "".
     */
    public void add(String name, String value) {
        params.put(name, value == null ? "" : value);
    }

    public void add(String name, int value) {
        params.put(name, String.valueOf(value));
    }

    /**
     * A file to upload; an empty or missing path is left out when sending.
     */
    public void addFile(String name, String path, FileType type) {
        files.put(name, path);
        fileTypes.put(name, type);
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    /**
     * Field name to file path.
     */
    public Map<String, String> getFiles() {
        return files;
    }

    public FileType getFileType(String name) {
        return fileTypes.get(name);
    }
}
