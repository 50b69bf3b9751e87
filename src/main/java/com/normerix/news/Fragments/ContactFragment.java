/*
 * Shows a contact form with name, email, subject and message fields, checks that each one is
 * non-empty, and then posts them to the server. onCreateView reads the stored access token once
 * and wires the submit button. The click handler copies the four inputs into fields, and ContactUs
 * then sends them with a Bearer header through Retrofit's asynchronous enqueue. The callbacks hide
 * the progress bar and show a toast on success or on a network failure.
 */
package com.normerix.news.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.normerix.news.API.ApiClient;
import com.normerix.news.API.ApiInterface;
import com.normerix.news.R;
import com.normerix.news.Utils.PreferenceUtil;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactFragment extends Fragment {

    EditText edit_subject, edit_Message, edit_name, edit_email;
    Button Submit;
    /**
     * The click handler fills these just before ContactUs runs, and ContactUs reads them instead
     * of taking parameters; Token is read only once, when the view is created.
     */
    String message, Subject, Name, Email, Token;
    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_contact, container, false);
        edit_subject = myView.findViewById(R.id.Edit_subject);
        edit_Message = myView.findViewById(R.id.Edit_Text);
        Submit = myView.findViewById(R.id.Button_login);
        edit_email = myView.findViewById(R.id.Edit_email);
        edit_name = myView.findViewById(R.id.Edit_Name);
        progressBar = myView.findViewById(R.id.Progress_bar);
        Token = PreferenceUtil.getAccessTokenFromServer(getContext());
        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message = edit_Message.getText().toString();
                Subject = edit_subject.getText().toString();
                Name = edit_name.getText().toString();
                Email = edit_email.getText().toString();
                // Checks run in the order name, email, subject, message, and only the first empty
                // field gets a toast; with name and subject both empty, only the name prompt
                // appears. Text made only of spaces counts as non-empty.
                if (!Name.isEmpty()) {
                    if (!Email.isEmpty()) {
                        if (!Subject.isEmpty()) {
                            if (!message.isEmpty()) {

                                ContactUs();
                                // enqueue returns at once and its callback runs later on the main
                                // thread, so showing the bar after the call still happens before
                                // the callback hides it.
                                progressBar.setVisibility(View.VISIBLE);

                            } else {
                                Toast.makeText(getContext(), "Please enter your message", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getContext(), "Please enter subject", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "Please enter your email id", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getContext(), "Please enter your name", Toast.LENGTH_LONG).show();
                }
            }
        });
        return myView;
    }

    private void ContactUs() {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        String Header = "Bearer " + Token;
        apiService.ContactUs(Header, Name, Email, Subject, message).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // The bar is hidden before parsing so that it goes away even when the body
                    // below fails to parse.
                    progressBar.setVisibility(View.GONE);
                    // The Gson body is turned back into JSON text and parsed again with org.json
                    // to read the message and success keys. A null body, as on a non-2xx response,
                    // throws here and is caught, so no toast appears.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body().getAsJsonObject()));
                    String message = jsonObject.optString("message");
                    boolean success = jsonObject.optBoolean("success");
                    // optBoolean gives false when the key is missing, so that case and a false
                    // value both show nothing. The form keeps its contents either way.
                    if (success) {
                        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // On a network failure the inputs are kept, so the user can press submit again
                // without retyping.
                Toast.makeText(getContext(), R.string.Network, Toast.LENGTH_LONG).show();
            }
        });
    }
}
