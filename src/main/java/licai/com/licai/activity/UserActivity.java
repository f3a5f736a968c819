/*
 * Shows the activity_user layout and nothing more; it extends AppCompatActivity directly, not
 * BaseActivity.
 */
package licai.com.licai.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import licai.com.licai.R;

public class UserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);

    }



}
