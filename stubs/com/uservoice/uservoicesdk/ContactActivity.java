// Stand-in for the UserVoice SDK (not served by any registry; its feedback service can't be had):
// the contact form, a message box under the fields it was opened with; nothing is sent.
package com.uservoice.uservoicesdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

public class ContactActivity extends Activity {

    public static final String EXTRA_FIELDS = "fields";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        @SuppressWarnings("unchecked")
        Map<String, String> fields = (Map<String, String>) getIntent().getSerializableExtra(EXTRA_FIELDS);
        if (fields != null) {
            for (Map.Entry<String, String> field : fields.entrySet()) {
                TextView view = new TextView(this);
                view.setText(field.getKey() + ": " + field.getValue());
                form.addView(view);
            }
        }
        EditText message = new EditText(this);
        message.setHint("Message");
        form.addView(message);
        setContentView(form);
    }
}
