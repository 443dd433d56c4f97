/*
 * Extracts every entry of a zip archive below a target folder, copying each file's bytes in 8 KB
 * chunks. It returns only the regular files written, in the archive's entry order; directory
 * entries are created but not listed.
 */
package com.eldero.android.complat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacks zip files (the offline weex pages).
 */
public class ZipUtils {

    private ZipUtils() {
    }

    /**
     * Unpacks the zip into destDir and returns the files made. An entry that would land outside
     * destDir stops the unpacking with an IOException.
     */
    public static List<File> unzipFile(File zipFile, File destDir) throws IOException {
        List<File> files = new ArrayList<>();
        // Null arguments give an empty list instead of an exception.
        if (zipFile == null || destDir == null) {
            return files;
        }
        // The trailing separator stops a sibling folder from passing the prefix test: with destDir
        // /data/pages, an entry resolving to /data/pages2/x fails because it does not start with
        // /data/pages/.
        String destPath = destDir.getCanonicalPath() + File.separator;
        try (ZipFile zip = new ZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File file = new File(destDir, entry.getName());
                // Canonical paths resolve ".." and symbolic links, so an entry named ../x.js
                // resolves above destDir and is refused before anything is written for it; files
                // extracted earlier stay on disk.
                if (!file.getCanonicalPath().startsWith(destPath)) {
                    throw new IOException("zip entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                File parent = file.getParentFile();
                // Parent folders are made here as well, because an archive may list a file before
                // its folder's entry, or without one.
                if (parent != null && !parent.exists() && !parent.mkdirs()) {
                    throw new IOException("cannot create " + parent);
                }
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                files.add(file);
            }
        }
        return files;
    }
}
