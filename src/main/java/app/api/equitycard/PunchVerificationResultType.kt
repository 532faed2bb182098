/*
 * Captures ResponseDataBean<CardPayResultBean?> for getPunchVerificationResult, whose request is a
 * JSON body built from activityId and verificationKey.
 */
package app.api.equitycard

import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.utils.http.bean.CardPayResultBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean

internal class PunchVerificationResultType : TypeToken<ResponseDataBean<CardPayResultBean?>>()
