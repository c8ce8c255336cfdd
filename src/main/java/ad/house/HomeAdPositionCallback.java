/*
 * Turns the home-screen ad position reply into entries of the shared
 * NativeAdCache.instance.homeAdPositions list and completes a SingleEmitter with the raw JSON.
 * Retrofit calls onResponse or onFailure once the request ends, and both first empty the shared
 * list, so it only ever holds positions from the latest reply. A 2xx reply with a body fills the
 * list when its is_success flag is true and is then emitted whatever the flag says. Any other
 * outcome ends the Single with an error.
 */
package ad.house;

import ad.model.AdPositionType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.ixsalor.z7.business.ads.model.HomeAdPositionData;

import logging.Logger2;

import io.reactivex.rxjava3.core.SingleEmitter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class HomeAdPositionCallback
implements Callback<JsonObject> {

    public final SingleEmitter<JsonObject>
        delegate;

    @Override
    public final void onResponse(
            Call<JsonObject> call,
            Response<JsonObject> response
    ) {

        kotlin.jvm.internal.Intrinsics
            .checkNotNullParameter
                (call, "call");

        kotlin.jvm.internal.Intrinsics
            .checkNotNullParameter
                (response, "response");

        // Clearing before any check means a non-2xx reply, an empty body or is_success false each
        // leave the list empty rather than holding older positions.
        NativeAdCache
        .instance
                .homeAdPositions
                .clear();

        Logger2.log(
            "homeAdPosition " + response
        );

        SingleEmitter<JsonObject> c = delegate;

        // Successful response
        if(response.isSuccessful()){

            JsonObject obj = response.body();

            if(obj!= null) {
                Logger2.log(
                    "homeAdPosition " + obj
                );

                // A reply whose is_success is false still reaches onSuccess below, with no
                // positions added.
                boolean isSuccess =
                        obj.get("is_success").getAsBoolean();

                if(isSuccess) {
                    for(
                        JsonElement item
                        :
                        obj.get("items").getAsJsonArray()
                    ){
                        HomeAdPositionData data = new HomeAdPositionData();

                        // For example the item {"ad_tp_cd_id":"X","replace_sec":5} gives type
                        // fromCode("X") and repeatTime 5, while an item without ad_tp_cd_id passes
                        // "" to fromCode.
                        data.type
                            = AdPositionType
                                .Companion
                                .fromCode(
                                    readString(
                                    item
                                        .getAsJsonObject()
                                        .get("ad_tp_cd_id")));

                        // A missing replace_sec gives a repeatTime of 3.
                        data.repeatTime =
                            readInt(item
                                .getAsJsonObject()
                                .get("replace_sec"), 3);

                        // Entries are appended in the order of the items array.
                        NativeAdCache
                        .instance
                                .homeAdPositions
                                .add(data);
                    }
                }

                ((SingleEmitter) c).onSuccess(obj);
            }

            // Successful response without a body
            else {
                ((SingleEmitter) c).onError(new Throwable(""));
            }
        }

        // Unsuccessful response
        else {
            ((SingleEmitter) c).onError(new Throwable(""));
        }
    }

    /**
     * A transport failure also empties the list and forwards the error to the emitter.
     */
    @Override
    public final void onFailure(
        Call<JsonObject> call,
        Throwable throwable
    ) {

        kotlin.jvm.internal.Intrinsics
            .checkNotNullParameter
                (call, "call");

        kotlin.jvm.internal.Intrinsics
            .checkNotNullParameter
                (throwable, "throwable");

        Logger2.log(
            "homeAdPosition " + throwable
        );

        // Emptied before the error is forwarded, so the list is already empty when the error
        // reaches the emitter.
        NativeAdCache
        .instance
                .homeAdPositions
                .clear();

        delegate.onError(throwable);
    }

    public HomeAdPositionCallback(
            SingleEmitter<JsonObject> emitter)
    {
        delegate = emitter;
    }

    // String value of the element, "" when it or its value is missing
    private static String readString(JsonElement element) {
        // Only a missing key maps to ""; a present value goes through getAsString.
        String value = element != null ? element.getAsString() : null;
        return value != null ? value : "";
    }

    // Int value of the element, the fallback when it is missing
    private static int readInt(JsonElement element, int fallback) {
        return element != null ? element.getAsInt() : fallback;
    }
}
