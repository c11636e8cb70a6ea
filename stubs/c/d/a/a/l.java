// Stand-in for the PIN lock screen library's fragment (create a PIN, or check one, with a forgot action).
package c.d.a.a;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class l extends Fragment {
    private static final String PREFS = "c.d.a.pin";
    private static final String KEY_EXISTS = "pin_exists";

    /** Forgot action of the auth screen. */
    public interface a_2 {
        void a();
    }

    /** Called with the encoded new PIN and its recovery code. */
    public interface b_2 {
        void a(String code, String recoveryCode);
    }

    /** Result of a PIN check: a() right PIN, b() wrong PIN. */
    public interface c_2 {
        void a();

        void b();
    }

    /** Failure listener of the library; this stand-in reports no failures through it. */
    public interface d_2 {
    }

    private c.d.a.b_2 config = new c.d.a.b_2.a_2(null).a();
    private b_2 createListener;
    private c_2 loginListener;
    private a_2 forgotListener;
    private String encodedCode;
    private EditText input;

    public l a(c.d.a.b_2 config) {
        this.config = config;
        return this;
    }

    public l a(b_2 listener) {
        createListener = listener;
        return this;
    }

    public l a(d_2 listener) {
        return this;
    }

    public l a(c_2 listener) {
        loginListener = listener;
        return this;
    }

    public l a(a_2 listener) {
        forgotListener = listener;
        return this;
    }

    /** The encoded code the auth mode checks the entered PIN against. */
    public l c(String encodedCode) {
        this.encodedCode = encodedCode;
        return this;
    }

    /** Whether this screen has created a PIN in the app. */
    public static boolean hasPin(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_EXISTS, false);
    }

    /** SHA-256 of the digits, Base64 without line breaks. */
    public static String encode(String pin) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(pin.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Title, the digit input (android.R.id.input), OK (button1) and, in auth mode, Forgot (button3).
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setId(android.R.id.title);
        title.setText(config.title);
        title.setTextSize(20);
        root.addView(title);
        input = new EditText(context);
        input.setId(android.R.id.input);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(config.codeLength)});
        root.addView(input);
        Button ok = new Button(context);
        ok.setId(android.R.id.button1);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new EnterClickListener());
        root.addView(ok);
        if (config.mode == c.d.a.b_2.MODE_AUTH) {
            Button forgot = new Button(context);
            forgot.setId(android.R.id.button3);
            forgot.setText("Forgot PIN");
            forgot.setOnClickListener(new ForgotClickListener());
            root.addView(forgot);
        }
        return root;
    }

    /**
     * Fewer digits than the code length are refused with an error on the input. In create mode
     * the PIN is made and reported; in auth mode it is checked against the given code.
     */
    void enter() {
        String pin = input.getText().toString();
        if (pin.length() != config.codeLength) {
            input.setError(config.codeLength + " digits");
            return;
        }
        input.setText("");
        if (config.mode == c.d.a.b_2.MODE_AUTH) {
            if (loginListener == null) return;
            if (encode(pin).equals(encodedCode)) loginListener.a();
            else loginListener.b();
            return;
        }
        String recoveryCode = String.format("%08d", new SecureRandom().nextInt(100000000));
        requireContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_EXISTS, true).apply();
        if (createListener != null) createListener.a(encode(pin), recoveryCode);
    }

    /** The OK button: submits the entered digits. */
    class EnterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            enter();
        }
    }

    /** The Forgot button of the auth screen. */
    class ForgotClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (forgotListener != null) forgotListener.a();
        }
    }
}
