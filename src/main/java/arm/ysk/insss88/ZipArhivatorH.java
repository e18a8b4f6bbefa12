/*
 * Packs a folder tree into a zip file and appends lines to text files. zipFolder stores
 * entryPrefix in a static field and then calls addFolder, which recurses through subfolders.
 * addFolder removes that prefix from each file's absolute path to form the entry name. The prefix
 * is shared between the two methods, so zipFolder must set it before addFolder runs.
 */
package arm.ysk.insss88;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipArhivatorH {

    private static String entryPrefix = "";

    /**
     * Returns false on an IOException. With includeParentFolder, entry names keep the folder's own
     * name, so /a/pack/x.json becomes pack/x.json. Otherwise sourceFolder itself is cut, so
     * /a/pack/ gives x.json.
     */
    public static boolean zipFolder(String sourceFolder,
                                    String outputFolder,
                                    String zipName,
                                    Boolean includeParentFolder) {
        new File(outputFolder).mkdirs();
        ZipOutputStream stream = null;
        try {
            // Adds a slash only if one is missing: "/out" and "a.zip" give "/out/a.zip".
            String zipPath = (outputFolder.endsWith("/") ? outputFolder
                    : outputFolder + "/") + zipName;
            File zipFile = new File(zipPath);
            if (!zipFile.exists()) {
                zipFile.createNewFile();
            }
            // Opening without append mode truncates the file, so an existing zip is replaced.
            FileOutputStream fos = new FileOutputStream(zipFile);
            stream = new ZipOutputStream(new BufferedOutputStream(fos));
            if (includeParentFolder) {
                entryPrefix = new File(sourceFolder).getParent() + "/";
            } else {
                entryPrefix = sourceFolder;
            }
            addFolder(stream, sourceFolder);
        } catch (IOException e) {
            return false;
        } finally {
            // Closing the stream finishes the archive; without it the zip file would be
            // incomplete.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    // Ignore
                }
            }
        }
        return true;
    }

    /**
     * folderPath must end with a separator, because fileName is appended to it directly:
     * "/a/logs/" and "x.txt" give "/a/logs/x.txt". Every exception is caught and ignored.
     */
    public static void appendText(String folderPath, String text, String fileName) {
        try {
            new File(folderPath).mkdirs();
            File file = new File(folderPath + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            // true opens the file in append mode, so earlier lines are kept.
            FileOutputStream outputStream = new FileOutputStream(file, true);
            // Adds the platform line separator and encodes with the default charset.
            outputStream.write((text + System.getProperty("line.separator")).getBytes());
            outputStream.close();
        } catch (Exception e) {
        }
    }

    private static void addFolder(ZipOutputStream stream, String folderPath) throws IOException {
        File folder = new File(folderPath);
        // listFiles returns null for a path that is not a readable folder, and the loop then
        // throws NullPointerException, which zipFolder does not catch.
        File[] files = folder.listFiles();
        byte[] buffer = new byte[8 * 1024];
        int byteCount;
        // Subfolders are walked recursively; an empty folder produces no entry.
        for (File file : files) {
            if (file.isDirectory()) {
                addFolder(stream, file.getPath());
                continue;
            }
            FileInputStream fi = new FileInputStream(file.getPath());
            BufferedInputStream origin = new BufferedInputStream(fi, 8 * 1024);

            String absolutePath = file.getAbsolutePath();
            // String.replace removes every occurrence of the prefix: with prefix "/a/", the path
            // "/a/pack/x.json" becomes "pack/x.json".
            String relativePath = absolutePath.replace(entryPrefix, "");
            ZipEntry entry = new ZipEntry(relativePath);
            stream.putNextEntry(entry);
            // Copies the file in 8 KB chunks into the current entry until read returns -1.
            while ((byteCount = origin.read(buffer, 0, 8 * 1024)) != -1) {
                stream.write(buffer, 0, byteCount);
            }
            origin.close();
        }
    }
}
