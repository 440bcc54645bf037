/*
 * Runs one web service call off the UI thread with AsyncTask. doInBackground lets the request
 * compute extra values, serializes its Expose fields with Gson, and posts the JSON as a UTF-16
 * string entity to the request's action URL. It reads the body as text and hands it to the
 * request's getResponse. onPostExecute then passes the parsed result, or null after any exception,
 * to the request's postRequest on the UI thread.
 */
package com.zensaza.feralscan_pest_mapping.webservice;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zensaza.feralscan_pest_mapping.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class WebServiceClient extends AsyncTask<Void, Void, WebServiceResponse> {
    private WebServiceRequest webServiceRequest;
    private String requestJson = null;
    private ProgressDialog dialog;
    /**
     * Holds the exception caught in doInBackground; postRequest only receives a null response, not
     * this value.
     */
    private Exception exception;

    public WebServiceClient(WebServiceRequest webServiceRequest) {
        super();

        this.webServiceRequest = webServiceRequest;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    @Override
    protected WebServiceResponse doInBackground(Void... voids) {
        try {
            // computeSPValues runs before serialization, so values a subclass sets there are
            // included in the JSON.
            webServiceRequest.computeSPValues();

            // Convert the object to a JSON string
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            requestJson = gson.toJson(webServiceRequest);

            HttpParams params = new BasicHttpParams();
            // The connect timeout and the socket read timeout both come from the same integer
            // resource, in milliseconds as HttpConnectionParams expects.
            HttpConnectionParams.setConnectionTimeout(params, webServiceRequest.getContext().getResources().getInteger(R.integer.webservice_timeout_connection));
            HttpConnectionParams.setSoTimeout(params, webServiceRequest.getContext().getResources().getInteger(R.integer.webservice_timeout_connection));

            HttpClient httpClient = new DefaultHttpClient(params);
            HttpPost httpPost = new HttpPost(this.webServiceRequest.getAction());

            httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");

            // The JSON text is encoded as UTF-16 in the body, under the Content-Type header set
            // above.
            StringEntity stringEntity = new StringEntity(requestJson.toString(), "UTF-16");
            httpPost.setEntity(stringEntity);

            HttpResponse response = httpClient.execute(httpPost);
            HttpEntity entity = response.getEntity();

            // Read the response body into a string
            String streamString = null;
            // A response without an entity leaves streamString null, which getResponse turns into
            // a null response.
            if(entity != null) {
                InputStream jsonStream = entity.getContent();
                streamString = getStringFromInputStream(jsonStream);
            }

            WebServiceResponse webServiceResponse = this.webServiceRequest.getResponse(streamString);
            return webServiceResponse;
        }
        catch(Exception exception) {
            this.exception = exception;
            return null;
        }
    }

    @Override
    protected void onPostExecute(WebServiceResponse value) {
        super.onPostExecute(value);

        webServiceRequest.postRequest(value);
    }

    /**
     * Joins lines without their line breaks, so the two lines {"a": and 1} become {"a":1}. An
     * IOException mid-read returns whatever text was read before it.
     */
    private static String getStringFromInputStream(InputStream stream) {
        BufferedReader bufferedReader = null;
        StringBuilder stringBuilder = new StringBuilder();

        String line;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(stream));
            while((line=bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        }
        catch(IOException ioException) {
            ioException.printStackTrace();
        }
        finally {
            if(bufferedReader != null) {
                try {
                    bufferedReader.close();
                }
                catch(IOException ioException) {
                    ioException.printStackTrace();
                }
            }
        }

        return stringBuilder.toString();
    }
}
