package ad.house;

import ad.model.AdPositionType;

import bl.b_2;
import bl.d_2;
import bl.x_2;

import com.ixsalor.z7.business.ads.model.HomeAdPositionData;

import logging.Logger2;

import nf.r_2;

import r6.g_2;
import r6.i_2;

/**
 * Rebuilds the shared home-ad position list from the response and then forwards the JSON.
 */
public final class HomeAdPositionCallback
implements d_2<i_2> {

    public final r_2<i_2>
        delegate;

    @Override
    public final void b(
            b_2<i_2> call,
            x_2<i_2> response
    ) {

        kotlin.jvm.internal.Intrinsics
            .checkNotNullParameter
                (call, "call");

        kotlin.jvm.internal.Intrinsics
            .checkNotNullParameter
                (response, "response");

        // Cleared before the status check, so any failure leaves the list empty rather than stale.
        NativeAdCache
        .instance
                .listA
                .clear();

        Logger2.log(
            "homeAdPosition " + response
        );

        r_2<i_2> c = delegate;

        // Successful response
        if(response.a()){

            i_2 obj = response.b;

            if(obj!= null) {
                Logger2.log(
                    "homeAdPosition " + obj
                );

                // Assumes "is_success" is present; a missing key makes w return null and this call
                // fails.
                boolean isSuccess =
                        obj.w("is_success").f();

                // When is_success is false the list stays empty, but the body is still forwarded
                // as a success.
                if(isSuccess) {
                    for(
                        g_2 item
                        :
                        obj.w("items").k()
                    ){
                        HomeAdPositionData data = new HomeAdPositionData();

                        data.adPositionType
                            = AdPositionType
                                .Companion
                                .fromCode(
                                    readString(
                                    item
                                        .l()
                                        .w("ad_tp_cd_id")));

                        // A missing "replace_sec" defaults to a repeat time of 3.
                        data.repeatTime =
                            readInt(item
                                .l()
                                .w("replace_sec"), 3);

                        NativeAdCache
                        .instance
                                .listA
                                .add(data);
                    }
                }

                ((zf.a_2.a_3) c).b(obj);
            }

            // Successful response without a body
            else {
                ((zf.a_2.a_3) c).a(new Throwable(""));
            }
        }

        // Unsuccessful response
        else {
            ((zf.a_2.a_3) c).a(new Throwable(""));
        }
    }

    /**
     * A transport failure also empties the list, but the emitter is not notified.
     */
    @Override
    public final void c(
        b_2<i_2> call,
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

        NativeAdCache
        .instance
                .listA
                .clear();
    }

    public HomeAdPositionCallback(
            r_2<i_2> emitter)
    {
        delegate = emitter;
    }

    // String value of the element, "" when it or its value is missing
    private static String readString(g_2 element) {
        String value = element != null ? element.p() : null;
        return value != null ? value : "";
    }

    // Int value of the element, the fallback when it is missing
    private static int readInt(g_2 element, int fallback) {
        return element != null ? element.j() : fallback;
    }
}
