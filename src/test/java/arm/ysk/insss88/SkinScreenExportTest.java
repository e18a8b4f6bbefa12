/*
 * Checks the skin screen height, opened from the all-skins grid. Export asks for storage
 * permission with request code 12. It then writes a .mcpack under files/some/, whose manifest gets
 * new header and module UUIDs and whose skins.json names the skin, and opens the pack through the
 * file provider. The gallery button copies the skin's asset into public Downloads and reports
 * success or failure in a toast.
 */
package arm.ysk.insss88;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SkinScreenExportTest extends AppFlow {

    /**
     * Lower-case hex groups of 8-4-4-4-12, the text form that java.util.UUID produces.
     */
    private static final String UUID = "[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}";

    /**
     * The position indexes the grid in name order, so 0 is crimson and 2 is ocean.
     */
    private static height skinScreen(int position) {
        RootActScreen root = skins().get();
        // The grid is a static field on DashFragment. A view holder exists only for a laid-out
        // position, so a position that is not laid out fails with a NullPointerException.
        DashFragment.gridAllSkins.findViewHolderForAdapterPosition(position).itemView.performClick();
        return follow(root, height.class).get();
    }

    private static byte[] asset(String name) throws Exception {
        // Reads the whole packaged asset so that zip entries can be compared byte for byte.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return in.readAllBytes();
        }
    }

    private static String text(ZipFile zip, String name) throws Exception {
        // getEntry gives null for a name that is absent, so a missing entry makes this helper
        // throw and the test fail.
        try (InputStream in = zip.getInputStream(zip.getEntry(name))) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    @Test
    public void exportAfterGrantWritesPackAndOpensIt() throws Exception {
        height skin = skinScreen(0);
        skin.findViewById(R.id.export).performClick();
        // Clicking export only requests the permission; nothing is written until the result
        // arrives.
        assertEquals(12, shadowOf(skin).getLastRequestedPermission().requestCode);
        // Delivers the grant by hand, as the system would after its dialog. idle() then lets the
        // posted export work finish.
        skin.onRequestPermissionsResult(12, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        idle();

        File pack = new File(skin.getFilesDir(), "some/skin.mcpack");
        Map<String, ZipEntry> entries = new HashMap<>();
        try (ZipFile zip = new ZipFile(pack)) {
            zip.stream().forEach(entry -> entries.put(entry.getName(), entry));
            // Entries are keyed by name, so the PNG is found directly and not by its position in
            // the archive.
            try (InputStream png = zip.getInputStream(entries.get("crimson.png"))) {
                assertArrayEquals(asset("gate/crimson.png"), png.readAllBytes());
            }
            JSONObject manifest = new JSONObject(text(zip, "manifest.json"));
            JSONObject header = manifest.getJSONObject("header");
            String moduleUuid = manifest.getJSONArray("modules").getJSONObject(0).getString("uuid");
            assertEquals("crimson", header.getString("name"));
            assertTrue(header.getString("uuid").matches(UUID));
            assertTrue(moduleUuid.matches(UUID));
            // The header and module UUIDs must differ from each other and from the header uuid of
            // the template manifest asset, so the pack never keeps the template's id.
            assertNotEquals(header.getString("uuid"), moduleUuid);
            assertNotEquals(new JSONObject(new String(asset("manifest.json"), "UTF-8"))
                    .getJSONObject("header").getString("uuid"), header.getString("uuid"));
            JSONObject skins = new JSONObject(text(zip, "skins.json"));
            assertEquals("crimson", skins.getString("serialize_name"));
            assertEquals("crimson", skins.getString("localization_name"));
            assertEquals("crimson.png", skins.getJSONArray("skins").getJSONObject(0).getString("texture"));
        }

        // The pack is opened with an ACTION_VIEW intent. Its content URI maps
        // files/some/skin.mcpack under the fileProvider authority.
        Intent view = shadowOf(skin).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://arm.ysk.insss88.fileProvider/some/skin.mcpack", view.getData().toString());
    }

    @Test
    public void galleryCopiesSkinIntoDownloads() throws Exception {
        // Granted in advance so that the gallery click writes at once, without asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        height skin = skinScreen(2);
        skin.findViewById(R.id.galarry).performClick();
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ocean.png");
        assertArrayEquals(asset("gate/ocean.png"), Files.readAllBytes(copy.toPath()));
        assertEquals("Skin has been loaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryReportsFailureWhenDownloadsIsMissing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        height skin = skinScreen(2);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // File.delete removes only empty directories, so Downloads has to be emptied before it can
        // be removed.
        for (File file : downloads.listFiles()) file.delete();
        assertTrue(downloads.delete());
        skin.findViewById(R.id.galarry).performClick();
        // With no Downloads directory the copy fails and no file appears.
        assertFalse(new File(downloads, "ocean.png").exists());
        assertEquals("Skin could not be saved", ShadowToast.getTextOfLatestToast());
    }
}
