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
    String uuidentificator;
    String uuidentificator2;
    String downloadSdDirectory;
    String myFolderPath;
    Button exportSkinB;
    Button gallerySkinB;
    ImageView skinLargeImgJpg;
    ImageButton showSkin;
    /**
     * 0 means the last button pressed was export and 23 means gallery; onRequestPermissionsResult
     * reads it to resume the matching action after a grant.
     */
    public int firstClick;
    JSONObject manifestMcpack;
    JSONObject skinMcpackFi;
    File mainFile;
    CheckBox checkBoxSkinStar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option);
        downloadSdDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        myFolderPath = this.getFilesDir() + "/some";
        skinLargeImgJpg=findViewById(R.id.image_skin_large);
        exportSkinB = findViewById(R.id.export);
        gallerySkinB=findViewById(R.id.galarry);
        showSkin = findViewById(R.id.show_skin);
        checkBoxSkinStar = findViewById(R.id.checkBox);
        checkBoxSkinStar.setChecked(GridAdapter.selectedSkin.isGold);
        checkBoxSkinStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The star state is written straight onto the shared object, then only its grid
                // cell is redrawn.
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
        skinLargeImgJpg.setImageBitmap(takeBitmapAssets(GridAdapter.selectedSkin.skinImage));
        /***показать скин***/
        showSkin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass directly, so this class's onBackPressed and its grid
                // refresh do not run.
                height.super.onBackPressed();
            }
        });
        /***экспорт***/
        exportSkinB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstClick=0;
                // Both identifiers are regenerated on every export and must be set before
                // createZipMcpackMine writes them into the manifest.
                uuidentificator=generateRandomUUID();
                uuidentificator2=generateRandomUUID();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        // Request code 12 must match the check in onRequestPermissionsResult.
                        requestPermissions(permissions, 12);
                    }
                    else {
                        createZipMcpackMine();
                    }
                } else {
                    createZipMcpackMine();
                }
            }
        });
        /***галлерея***/
        gallerySkinB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstClick=23;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (v.getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED){
                        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        requestPermissions(permissions, 12);
                    }
                    else {
                        Toast.makeText(getBaseContext(),appendFileToDownloadDir(GridAdapter.selectedSkin.skinFile) ? "Skin has been loaded" : "Skin could not be saved",Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    Toast.makeText(getBaseContext(),appendFileToDownloadDir(GridAdapter.selectedSkin.skinFile) ? "Skin has been loaded" : "Skin could not be saved",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    private void appendFileToContextDir(String fileName)
    {
        // mainFile must be set before mySaver runs, since mySaver writes to it.
        mainFile = new File(myFolderPath, fileName);
        new File(myFolderPath).mkdirs();
        mySaver(fileName);
    }
    private boolean appendFileToDownloadDir(String fileName)
    {
        mainFile = new File(downloadSdDirectory,fileName);
        return mySaver(fileName);
    }
    /**
     * Copies asset gate/<fileName> into mainFile in 1 KB chunks and returns whether it succeeded.
     * Any failure is printed and gives false, which can leave a partial or empty target file.
     */
    private boolean mySaver(String fileName) {
        try {
            InputStream inputStream = getAssets().open("gate/"+fileName);
            FileOutputStream fileOutputStream = null;
            byte[] buf = new byte[1024];
            int len;
            try {
                fileOutputStream = new FileOutputStream(mainFile);
                while ((len = inputStream.read(buf)) > 0) {
                    fileOutputStream.write(buf, 0, len);
                }
            } finally {
                inputStream.close();
                if (fileOutputStream != null) fileOutputStream.close();
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }
    /**
     * Keeps the template's letters and dashes and replaces each digit with a random 0 to 8,
     * because nextInt(9) never yields 9. For example, "3129dfc4" could become "5082dfc7"; the
     * length stays 36.
     */
    private String generateRandomUUID() {
        //uunique identificator
        Random random=new Random();
        String FixedUUID="3129dfc4-0304-4cd8-ab46-d48eac142929";
        String UuidIdentificator="";
        for(int i =0; i < FixedUUID.length(); ++i)
            if(Character.isDigit(FixedUUID.toCharArray()[i]))
                UuidIdentificator+=random.nextInt(9);
            else
                UuidIdentificator+=FixedUUID.toCharArray()[i];
        return UuidIdentificator;
    }
    public JSONObject copyJsonFParse(String fName) throws JSONException, IOException
    {
        InputStream isM = getAssets().open(fName);
        // available() is taken as the whole asset size, a single read fills the buffer, and the
        // bytes are decoded with the platform default charset.
        int size = isM.available();
        byte[] buffM = new byte[size];
        isM.read(buffM);
        isM.close();
        String readyF = new String(buffM);
        return new JSONObject(readyF);
    }
    /**
     * Deletes only direct children; File.delete fails on a non-empty subfolder, which is then
     * kept. If the path is not a directory, nothing happens.
     */
    private void checkDirectryIsEmpty(File deleteSome) {
        if (deleteSome.isDirectory() && deleteSome.list() != null) {
            String[] children = deleteSome.list();
            for (String child : children) new File(deleteSome, child).delete();
        }
    }
    public void createZipMcpackMine(){
        // Empties the work folder so files from an earlier export are not zipped into the new
        // pack.
        checkDirectryIsEmpty(new File(myFolderPath));
        // Drops the last four characters, so "steve.png" gives "steve"; a name shorter than four
        // characters throws.
        String skinName = GridAdapter.selectedSkin.skinFile.substring(0,GridAdapter.selectedSkin.skinFile.length() - 4);
        try {
            manifestMcpack = copyJsonFParse("manifest.json");
            manifestMcpack.getJSONObject("header").put("uuid", uuidentificator);
            manifestMcpack.getJSONObject("header").put("name", skinName);
            manifestMcpack.getJSONArray("modules").getJSONObject(0).put("uuid", uuidentificator2);
        } catch (JSONException | IOException e) {
            Log.d("aaaaaaaaaa", e.getLocalizedMessage());
            Log.d("aaaaaaaaaa", e.getMessage());
            e.printStackTrace();
        }
        try {
            skinMcpackFi = copyJsonFParse("skins.json");
            skinMcpackFi.put("serialize_name", skinName);
            skinMcpackFi.put("localization_name", skinName);
            skinMcpackFi.getJSONArray("skins").getJSONObject(0).put("texture", GridAdapter.selectedSkin.skinFile);
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        saveFileNeedToZip("manifest.json", "skins.json");
        // Zipping runs 278 ms later on this thread's looper, after the three files have been
        // written synchronously.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Source and destination are the same folder; the pack is opened only when the
                // zipper returns true.
                boolean needToStart = ZipArhivatorH.createMcpackSample(myFolderPath+"/",myFolderPath+"/","skin.mcpack",false);
                if(needToStart){
                    File filePath = new File(myFolderPath+"/skin.mcpack");
                    startSknMcpack(filePath);
                }
            }
        }, 278);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 12) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if(firstClick==0){
                    // On the export path the skin is copied here and again inside
                    // saveFileNeedToZip.
                    appendFileToContextDir(GridAdapter.selectedSkin.skinFile);
                    createZipMcpackMine();
                }
                else {
                    Toast.makeText(getBaseContext(),appendFileToDownloadDir(GridAdapter.selectedSkin.skinFile) ? "Skin has been loaded" : "Skin could not be saved",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    /**
     * Writes the skin image, manifest and skins.json into the work folder; the JSON fields must
     * already be filled by createZipMcpackMine.
     */
    private void saveFileNeedToZip(String manifestFile , String skinFile){
        appendFileToContextDir(GridAdapter.selectedSkin.skinFile);
        ZipArhivatorH.copyFlToZip(myFolderPath+"/",manifestMcpack.toString(),manifestFile);
        ZipArhivatorH.copyFlToZip(myFolderPath+"/",skinMcpackFi.toString(),skinFile);
    }
    /**
     * Reads the preview from assets/ankle through RootActScreen.contextSkin and returns null when
     * opening fails.
     */
    private Bitmap takeBitmapAssets(String fName){
        InputStream ims = null;
        Bitmap bitmap = null;
        try
        {
            ims = RootActScreen.contextSkin.getAssets().open("ankle/" + fName);
            bitmap = BitmapFactory.decodeStream(ims);
            ims.close();
        }
        catch(IOException ex){ex.printStackTrace();}
        return bitmap;
    }
    private void startSknMcpack(File filePath){
        Uri sknUri = Uri.fromFile(filePath);
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            sknUri = FileProvider.getUriForFile(getApplicationContext(), "arm.ysk.insss88.fileProvider",filePath);
        }
        Intent shareIntentM = new Intent(Intent.ACTION_VIEW);
        shareIntentM.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // The package name is passed as the MIME type.
            shareIntentM.setDataAndType(sknUri,"com.mojang.minecraftpe");
            shareIntentM.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivity(shareIntentM);
        }
        catch (Exception e){
            // Any failure to start falls back to the store page; setData clears the earlier type,
            // but the grant flags stay.
            shareIntentM.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe"));
            startActivity(shareIntentM);
        }
    }
    @Override
    public void onBackPressed() {
        // Refreshes the grid so star changes made here show after returning.
        super.onBackPressed();
        RootActScreen.skinGridAdapter.notifyDataSetChanged();
    }
}
