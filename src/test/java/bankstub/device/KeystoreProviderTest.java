package bankstub.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeystoreProviderTest {
    @Test
    public void encryptedPreferencesKeepAValueUnderAMasterKey() throws Exception {
        KeystoreProvider.install();
        Context context = RuntimeEnvironment.getApplication();
        MasterKey key = new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
        SharedPreferences prefs = EncryptedSharedPreferences.create(context, "secret", key,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        prefs.edit().putString("pin", "1234").commit();

        assertEquals("1234", prefs.getString("pin", null));
        assertFalse(context.getSharedPreferences("secret", Context.MODE_PRIVATE).getAll().containsKey("pin"));
    }
}
