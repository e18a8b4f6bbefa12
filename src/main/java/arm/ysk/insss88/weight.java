/*
 * Runs on app start to prepare shared state before the main grid is used. onCreate assigns the
 * static preferences and editor first, because getSkinsFromAssets reads sharedPreferencesMap. It
 * then passes the progress bar, message layout, counter, 4000L and this activity to AnimProg, and
 * builds RootActScreen.skinObjectList.
 */
package arm.ysk.insss88;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Loading screen that opens the "SkinMap" preferences, exposes them and their editor statically,
 * and fills RootActScreen.skinObjectList.
 */
public class weight extends AppCompatActivity {
    ProgressBar progressBarView;
    ImageView messageImage;
    RelativeLayout messageLayout;
    public static SharedPreferences sharedPreferencesMap;
    TextView counter;
    public static SharedPreferences.Editor editorMap;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_some_progress);
        progressBarView = findViewById(R.id.progrss_bar);
        messageImage = findViewById(R.id.mes);
        sharedPreferencesMap = getSharedPreferences("SkinMap", MODE_PRIVATE);
        editorMap = sharedPreferencesMap.edit();
        messageLayout=findViewById(R.id.message_layout);
        counter=findViewById(R.id.counter);
        new AnimProg(progressBarView,messageLayout,counter,4000L,this);
        // onCreate runs on the main thread, so runOnUiThread executes the list build immediately.
        // An IOException leaves skinObjectList unchanged.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                    try {
                        RootActScreen.skinObjectList = getSkinsFromAssets(getApplicationContext());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        });
    }
    public static List<SkinObject> getSkinsFromAssets(Context context) throws IOException {
        List<SkinObject> skins = new ArrayList<>();
//получе массив из обложек
        for(int i=0;i<context.getAssets().list("gate").length;i++){
            // Pairs the i-th gate file with the i-th ankle file by listing order, so both folders
            // need matching, equally ordered entries. The star flag is read from preferences under
            // the ankle file name and defaults to false.
            skins.add(new SkinObject(context.getAssets().list("gate")[i],context.getAssets().list("ankle")[i],sharedPreferencesMap.getBoolean(context.getAssets().list("ankle")[i],false)));
        }
        return skins;
    }
}
