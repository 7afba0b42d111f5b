package braritix.com.concretetechnology;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Opened from the drawer's User Manual item; tells how to use the screens and drawer items. */
public class UserManualActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_manual);
    }
}
