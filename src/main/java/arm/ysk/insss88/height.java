/*
 * Drives the skin detail screen from the shared GridAdapter.selectedSkin and
 * RootActScreen.skinGridAdapter. The export path generates two ids, checks storage permission,
 * then runs createMcpack. createMcpack empties a private work folder and fills manifest and skins
 * JSON from assets. It writes them with the skin image via saveFilesToZip, and 278 ms later zips
 * the folder into skin.mcpack and opens it with an ACTION_VIEW intent. The gallery path copies the
 * skin asset into Downloads. When a permission request interrupts either path, lastButton tells
 * onRequestPermissionsResult which one to resume.
 */
package arm.ysk.insss88;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail screen for the skin held in GridAdapter.selectedSkin. It shows the skin's preview, toggles
 * its star flag, and either exports it as skin.mcpack or copies its image into Downloads.
 */
public class height extends AppCompatActivity {
    /**
     * Regenerated on every export click, before any permission request, so a later createMcpack
     * reached from onRequestPermissionsResult still finds both set.
     */
    String headerUuid;
    String moduleUuid;
    /**
     * Public Downloads path, used as the destination directory by copySkinToDownloads.
     */
    String downloadSdDirectory;
    /**
     * Private staging folder under the app's files directory. createMcpack empties it, fills it,
     * and zips it into skin.mcpack inside the same folder.
     */
    String workFolderPath;
    Button exportSkinB;
    Button gallerySkinB;
    ImageView skinLargeImage;
    ImageButton showSkin;
    /**
     * Records which button asked for permission: 0 for export, 23 for gallery.
     * onRequestPermissionsResult treats any value other than 0 as the gallery path.
     */
    public int lastButton;
    /**
     * Filled by createMcpack and read by saveFilesToZip, which turns both into file text.
     */
    JSONObject manifestJson;
    JSONObject skinsJson;
    /**
     * Destination for copySkin. Each copy wrapper sets it just before calling copySkin, so the
     * most recent wrapper decides where the bytes go.
     */
    File targetFile;
    CheckBox checkBoxSkinStar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option);
        downloadSdDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        workFolderPath = this.getFilesDir() + "/some";
        skinLargeImage=findViewById(R.id.image_skin_large);
        exportSkinB = findViewById(R.id.export);
        gallerySkinB=findViewById(R.id.galarry);
        showSkin = findViewById(R.id.show_skin);
        checkBoxSkinStar = findViewById(R.id.checkBox);
        // GridAdapter.selectedSkin must already be set when this activity starts, or reading its
        // flag here throws.
        checkBoxSkinStar.setChecked(GridAdapter.selectedSkin.isGold);
        checkBoxSkinStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The skin object is changed in place, so a single-item refresh at
                // selectedPosition is enough to redraw its star.
                GridAdapter.selectedSkin.isGold=checkBoxSkinStar.isChecked();
                RootActScreen.skinGridAdapter.notifyItemChanged(GridAdapter.selectedPosition);
                // When the adapter's list is not the full skin list itself, this object is
                // removed from the adapter's list whatever the new checkbox state, and the whole
                // grid is refreshed.
                if(RootActScreen.skinGridAdapter.getSkins()!=RootActScreen.skinObjectList)
                {
                    RootActScreen.skinGridAdapter.getSkins().remove(GridAdapter.selectedSkin);
                    RootActScreen.skinGridAdapter.notifyDataSetChanged();
                }
            }
        });
        /***заполняем большое изображение***/
        skinLargeImage.setImageBitmap(takeBitmapAssets(GridAdapter.selectedSkin.skinImage));
        /***показать скин***/
        showSkin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass back handling directly, so the overridden onBackPressed
                // below and its full grid refresh do not run.
                height.super.onBackPressed();
            }
        });
        /***экспорт***/
        exportSkinB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the export path for onRequestPermissionsResult.
                lastButton=0;
                // Both identifiers are regenerated on every export and must be set before
                // createMcpack writes them into the manifest.
                headerUuid=generateRandomUUID();
                moduleUuid=generateRandomUUID();
                // Below API 23, storage permission is granted at install, so export starts at
                // once. From API 23 on, a denied permission defers the export to
                // onRequestPermissionsResult with request code 12.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        requestPermissions(permissions, 12);
                    }
                    else {
                        createMcpack();
                    }
                } else {
                    createMcpack();
                }
            }
        });
        /***галлерея***/
        gallerySkinB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 23 marks the gallery path. onRequestPermissionsResult treats any value other
                // than 0 this way.
                lastButton=23;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (v.getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED){
                        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        requestPermissions(permissions, 12);
                    }
                    else {
                        // The toast reports copySkinToDownloads' result, which is false when the
                        // asset cannot be opened or the file cannot be written.
                        Toast.makeText(getBaseContext(),copySkinToDownloads(GridAdapter.selectedSkin.skinFile) ? "Skin has been loaded" : "Skin could not be saved",Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    Toast.makeText(getBaseContext(),copySkinToDownloads(GridAdapter.selectedSkin.skinFile) ? "Skin has been loaded" : "Skin could not be saved",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    private void copySkinToWorkFolder(String fileName)
    {
        // targetFile must be set before copySkin runs, since copySkin writes to it.
        targetFile = new File(workFolderPath, fileName);
        // Neither the mkdirs result nor copySkin's result is checked, so a failed copy shows only
        // as a printed stack trace.
        new File(workFolderPath).mkdirs();
        copySkin(fileName);
    }
    private boolean copySkinToDownloads(String fileName)
    {
        // FileOutputStream truncates, so an existing file of the same name in Downloads is
        // overwritten.
        targetFile = new File(downloadSdDirectory,fileName);
        return copySkin(fileName);
    }
    /**
     * Copies asset gate/<fileName> into targetFile in 1 KB chunks and returns whether it succeeded.
     * Any failure is printed and gives false, which can leave a partial or empty target file.
     */
    private boolean copySkin(String fileName) {
        try {
            // Skin files are read from the gate asset folder, while the preview image comes from
            // the ankle folder.
            InputStream inputStream = getAssets().open("gate/"+fileName);
            FileOutputStream fileOutputStream = null;
            byte[] buf = new byte[1024];
            int len;
            try {
                fileOutputStream = new FileOutputStream(targetFile);
                // read returns -1 at the end of the stream. The > 0 test also stops on a zero-byte
                // read.
                while ((len = inputStream.read(buf)) > 0) {
                    fileOutputStream.write(buf, 0, len);
                }
            } finally {
                // Both streams are closed even when a write fails, and the exception then reaches
                // the outer catch and gives false.
                inputStream.close();
                if (fileOutputStream != null) fileOutputStream.close();
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }
    private String generateRandomUUID() {
        //uunique identificator
        Random random=new Random();
        // Only the template's shape is used. Each digit becomes a random digit from 0 to 8, since
        // nextInt(9) excludes 9. Letters and dashes are copied unchanged, so the result keeps the
        // 8-4-4-4-12 layout and the template's letters.
        String template="3129dfc4-0304-4cd8-ab46-d48eac142929";
        String uuid="";
        for(int i =0; i < template.length(); ++i)
            if(Character.isDigit(template.charAt(i)))
                uuid+=random.nextInt(9);
            else
                uuid+=template.charAt(i);
        return uuid;
    }
    public JSONObject parseJsonAsset(String fileName) throws JSONException, IOException
    {
        InputStream inputStream = getAssets().open(fileName);
        // available() is taken as the asset's full length, and one read fills the buffer. The
        // bytes are decoded with the platform default charset.
        int size = inputStream.available();
        byte[] buffer = new byte[size];
        inputStream.read(buffer);
        inputStream.close();
        return new JSONObject(new String(buffer));
    }
    private void emptyDirectory(File directory) {
        // Deletes only direct children, including a skin.mcpack from an earlier export.
        // File.delete does not remove a subfolder that still has contents.
        if (directory.isDirectory() && directory.list() != null) {
            String[] children = directory.list();
            for (String child : children) new File(directory, child).delete();
        }
    }
    public void createMcpack(){
        emptyDirectory(new File(workFolderPath));
        // Drops the last four characters as the extension, e.g. "abc.png" gives "abc". A name
        // shorter than four characters throws StringIndexOutOfBoundsException.
        String skinName = GridAdapter.selectedSkin.skinFile.substring(0,GridAdapter.selectedSkin.skinFile.length() - 4);
        try {
            // If reading or parsing fails, the error is only logged. manifestJson then keeps its
            // value from an earlier export, or null if there was none, when saveFilesToZip reads
            // it.
            manifestJson = parseJsonAsset("manifest.json");
            manifestJson.getJSONObject("header").put("uuid", headerUuid);
            manifestJson.getJSONObject("header").put("name", skinName);
            // Only the first module entry receives the new module id.
            manifestJson.getJSONArray("modules").getJSONObject(0).put("uuid", moduleUuid);
        } catch (JSONException | IOException e) {
            Log.d("aaaaaaaaaa", e.getLocalizedMessage());
            Log.d("aaaaaaaaaa", e.getMessage());
            e.printStackTrace();
        }
        try {
            skinsJson = parseJsonAsset("skins.json");
            skinsJson.put("serialize_name", skinName);
            skinsJson.put("localization_name", skinName);
            // Only the first skin entry's texture is pointed at the image file that saveFilesToZip
            // copies next to skins.json.
            skinsJson.getJSONArray("skins").getJSONObject(0).put("texture", GridAdapter.selectedSkin.skinFile);
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        // All three files are written synchronously before the delayed zip step is scheduled.
        saveFilesToZip("manifest.json", "skins.json");
        // Handler() binds to the current thread's looper, so the zip runs on the main thread 278
        // ms after this call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // openMcpack runs only when zipFolder returns true, and it opens skin.mcpack
                // inside the work folder.
                boolean needToStart = ZipArhivatorH.zipFolder(workFolderPath+"/",workFolderPath+"/","skin.mcpack",false);
                if(needToStart){
                    File filePath = new File(workFolderPath+"/skin.mcpack");
                    openMcpack(filePath);
                }
            }
        }, 278);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both buttons request with code 12, so lastButton is what tells the two paths apart.
        if (requestCode == 12) {
            // An empty grantResults array, as when the request is interrupted, is treated like a
            // denial and nothing happens.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if(lastButton==0){
                    // On the export path the skin is copied here and again inside
                    // saveFilesToZip.
                    copySkinToWorkFolder(GridAdapter.selectedSkin.skinFile);
                    createMcpack();
                }
                else {
                    Toast.makeText(getBaseContext(),copySkinToDownloads(GridAdapter.selectedSkin.skinFile) ? "Skin has been loaded" : "Skin could not be saved",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    /**
     * Writes the skin image, manifest and skins.json into the work folder; the JSON fields must
     * already be filled by createMcpack.
     */
    private void saveFilesToZip(String manifestFile , String skinsFile){
        copySkinToWorkFolder(GridAdapter.selectedSkin.skinFile);
        ZipArhivatorH.appendText(workFolderPath+"/",manifestJson.toString(),manifestFile);
        ZipArhivatorH.appendText(workFolderPath+"/",skinsJson.toString(),skinsFile);
    }
    private Bitmap takeBitmapAssets(String fileName){
        InputStream inputStream = null;
        Bitmap bitmap = null;
        try
        {
            // Assets are read through RootActScreen.contextSkin. On failure the error is printed
            // and null is returned, which leaves the preview empty.
            inputStream = RootActScreen.contextSkin.getAssets().open("ankle/" + fileName);
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        }
        catch(IOException ex){ex.printStackTrace();}
        return bitmap;
    }
    private void openMcpack(File filePath){
        // A file URI is kept only below API 24. From API 24 on, the URI comes from FileProvider,
        // and its authority string has to match a provider declared for the app.
        Uri mcpackUri = Uri.fromFile(filePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mcpackUri = FileProvider.getUriForFile(getApplicationContext(), "arm.ysk.insss88.fileProvider",filePath);
        }
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // The type string is not a standard MIME type. If no activity handles the intent,
            // startActivity throws and the catch falls back to a web page.
            viewIntent.setDataAndType(mcpackUri,"com.mojang.minecraftpe");
            viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivity(viewIntent);
        }
        catch (Exception e){
            // setData clears the type set above, so the fallback is a plain VIEW of a web URL that
            // keeps the same flags.
            viewIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe"));
            startActivity(viewIntent);
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Redraws the whole grid after leaving, so star changes and removals made on this screen
        // appear.
        RootActScreen.skinGridAdapter.notifyDataSetChanged();
    }
}
