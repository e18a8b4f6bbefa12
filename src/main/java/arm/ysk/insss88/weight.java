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
    ImageView messageV;
    RelativeLayout messageLayout;
    public static SharedPreferences sharedPreferencesMap;
    TextView counter;
    public static SharedPreferences.Editor editorMap;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_some_progress);
        progressBarView = findViewById(R.id.progrss_bar);
        messageV = findViewById(R.id.mes);
        sharedPreferencesMap = getSharedPreferences("SkinMap", MODE_PRIVATE);
        editorMap = sharedPreferencesMap.edit();
        messageLayout=findViewById(R.id.message_layout);
        counter=findViewById(R.id.counter);
        new AnimProg(progressBarView,messageLayout,counter,4000L,this);
        // onCreate runs on the main thread, so this runnable executes at once, before onCreate
        // returns.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                    try {
                        RootActScreen.skinObjectList = getArraySkAssets(getApplicationContext());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        });
    }
    /**
     * Pairs the i-th entry of assets/gate with the i-th of assets/ankle, so both folders need the
     * same count and matching order; fewer ankle entries throws. The star flag is read from
     * preferences keyed by the ankle name, defaulting to false, so sharedPreferencesMap must be
     * set first.
     */
    public static List<SkinObject> getArraySkAssets(Context contextSk) throws IOException {
        List<SkinObject> allNameSkGate = new ArrayList<>();
//получе массив из обложек
        for(int i=0;i<contextSk.getAssets().list("gate").length;i++){
            allNameSkGate.add(new SkinObject(contextSk.getAssets().list("gate")[i],contextSk.getAssets().list("ankle")[i],sharedPreferencesMap.getBoolean(contextSk.getAssets().list("ankle")[i],false)));
        }
        return allNameSkGate;
    }
}
