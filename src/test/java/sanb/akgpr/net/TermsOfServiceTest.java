/*
 * Builds the termsofservice activity under Robolectric and checks that its text view shows the
 * terms, by looking for two section headings in the rendered text.
 */
package sanb.akgpr.net;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TermsOfServiceTest {

    @Test
    public void showsTheTerms() {
        // setup() brings the activity to resumed, so its layout is inflated and its text set
        // before the view is read.
        termsofservice activity = Robolectric.buildActivity(termsofservice.class).setup().get();
        String text = ((TextView) activity.findViewById(R.id.textView_termsofservice_activity_termsofservice))
                .getText().toString();
        assertTrue(text.contains("Terms of Service"));
        assertTrue(text.contains("Consent to Use of Data"));
    }
}
