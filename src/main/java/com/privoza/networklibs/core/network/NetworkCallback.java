package com.privoza.networklibs.core.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that hands a successful answer's body to onSuccess, and an HTTP error, an
 * empty body, an envelope without data (with the envelope's status and message) or a
 * transport/parse failure to onFailed as a NetworkError.
 */
public abstract class NetworkCallback<T> implements Callback<T> {

    public abstract void onSuccess(T response);

    public abstract void onFailed(NetworkError error);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (response.isSuccessful() && body instanceof NetResponse && ((NetResponse<?>) body).getData() == null) {
            NetResponse<?> envelope = (NetResponse<?>) body;
            onFailed(new NetworkError(envelope.getStatus(), envelope.getMessage()));
        } else if (response.isSuccessful() && body != null) {
            onSuccess(body);
        } else {
            onFailed(new NetworkError(response.code(), response.message()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailed(new NetworkError(-1, t.getMessage()));
    }
}
