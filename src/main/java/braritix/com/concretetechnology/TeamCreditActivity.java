package braritix.com.concretetechnology;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Opened from the drawer's Team Credit item; shows the app's credits. */
public class TeamCreditActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_credit);
    }
}
