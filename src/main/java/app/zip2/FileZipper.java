package app.zip2;

import com.meizu.cloud.pushinternal.DebugLogger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zips files and directory trees into the archive file given to the constructor.
 */
public final class FileZipper {
    public final File zipTarget;

    public final void addFileToZip(File file, ZipOutputStream zos, String path) throws Exception {
        // Entry name is the parent path plus this file's name; at the top level the path is blank,
        // so no leading separator is added ("" + "a.txt" gives "a.txt", "logs" + "a.txt" gives
        // "logs/a.txt" where the separator is "/").
        String str = path + ((path.trim().length() == 0 ? "" : File.separator) + file.getName());
        // Directories get no entry of their own, so an empty directory leaves nothing in the
        // archive.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            int length = files.length;
            for (int i = 0; i < length; i++) {
                addFileToZip(files[i], zos, str);
            }
            return;
        }
        // Size is whole KB by integer division, so 1536 bytes logs as 1KB.
        DebugLogger.i("ZipTask", "current file " + str + "/" + file.getName() + " size is " + (file.length() / 1024) + "KB");
        // Files of 10 MB or more are left out of the archive
        if (file.length() < 10485760) {
            byte[] buffer = new byte[1048576];
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file), 1048576);
            zos.putNextEntry(new ZipEntry(str));
            while (true) {
                int read = bis.read(buffer);
                if (read != -1) {
                    zos.write(buffer, 0, read);
                } else {
                    // The input is closed and the entry finished before returning, so the next
                    // putNextEntry starts a fresh entry.
                    bis.close();
                    zos.flush();
                    zos.closeEntry();
                    return;
                }
            }
        }
    }

    public final void zipFiles(String zipFilePath, List<String> fileNames) throws Exception {
        // Creates the parent directory first, because opening the FileOutputStream fails without
        // it.
        if (!zipTarget.exists()) {
            zipTarget.getParentFile().mkdirs();
        }
        ArrayList<File> files = new ArrayList<>();
        for (String str : fileNames) {
            // Names not found under zipFilePath are skipped without error; if none exist, the
            // archive has no entries.
            File file = new File(zipFilePath + "/" + str);
            if (file.exists()) {
                files.add(file);
            }
        }
        ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipTarget), 1048576));
        Iterator<File> it = files.iterator();
        while (it.hasNext()) {
            addFileToZip(it.next(), zos, "");
        }
        zos.close();
    }

    public FileZipper(String str) {
        zipTarget = new File(str);
    }
}
