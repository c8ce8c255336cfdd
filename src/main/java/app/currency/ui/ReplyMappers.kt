/*
 * checkedReply is the one success check shared by the history and redeem mappers. Each mapper only
 * forwards its reply to it, in whichever function type its chain expects.
 */
package app.currency.ui

import app.network.HttpErrorMapper
import com.google.gson.JsonObject
import io.reactivex.rxjava3.functions.Function

/** A reply that is not a success becomes the error the pages show (its message, if any). */
internal fun checkedReply(reply: JsonObject): JsonObject {
    // A missing or false is_success fails alike, and a missing message becomes an empty one.
    if (reply.get("is_success")?.asBoolean != true) {
        throw HttpErrorMapper.ServerError(200, reply.get("message")?.asString ?: "")
    }
    return reply
}

/** The exchange history's reply, refused when it is not a success. */
object XCashHistoryResponseMapper : Function<JsonObject, JsonObject> {
    override fun apply(reply: JsonObject): JsonObject = checkedReply(reply)
}

/** A wallet history reply, refused when it is not a success. */
object ApiResponseMapper : (JsonObject) -> JsonObject {
    override fun invoke(reply: JsonObject): JsonObject = checkedReply(reply)
}

/** The redeem history's reply, refused when it is not a success. */
object RedeemHistoryMapper : (JsonObject) -> JsonObject {
    override fun invoke(reply: JsonObject): JsonObject = checkedReply(reply)
}
