/*
 * Exchanges an ELV, credit card or IBAN/BIC payment method, plus optional payment parameters, for
 * a token through one GET request to the bridge, then reads the transaction's unique id from the
 * reply. runTask builds the request map with BridgeFactory and picks the endpoint from the
 * method's concrete type. It then checks the reply in stages, and each failed stage becomes a
 * PMError whose BridgeError comes from fromResponse. Subclasses supply the public key and service
 * mode. notifyListener reads the token and the inherited error left by runTask.
 */
package com.belvivio.android.service;

import android.content.Context;
import android.text.TextUtils;

import com.belvivio.android.factory.CreditCard;
import com.belvivio.android.factory.Elv;
import com.belvivio.android.factory.IbanBic;
import com.belvivio.android.factory.PMPaymentMethod;
import com.belvivio.android.factory.PMPaymentParams;
import com.belvivio.android.factory.PaymentParamsImpl;
import com.belvivio.android.listener.PMGenerateTokenListener;
import com.belvivio.android.net.HttpClient;
import com.belvivio.android.net.bridge.BridgeMain;

import java.util.Map;

abstract class GenerateTokenAbstractTask extends AbstractTask<PMGenerateTokenListener> {

    private PMPaymentMethod method;
    private PMPaymentParams params;
    /**
     * Holds the unique id from the reply. Null or empty means no token, which notifyListener and
     * getTokenSync both test.
     */
    private String token;

    /**
     * Placed in the default request map and also passed as the last argument of bridgeRequest, so
     * the one constant keeps both uses in step.
     */
    private final static String jsonPFunction = "mobileSDK";

    public GenerateTokenAbstractTask(Context context, PMPaymentMethod method,
                                     PMPaymentParams params) {
        super(context);
        this.method = method;
        this.params = params;
    }

    abstract String getPublicKey();

    abstract PMService.ServiceMode getMode();

    @Override
    protected void runTask() throws PMError {
        checkNotNullParameter(method, "PaymentMethod");
        // This local map shadows the params field, so the field is reached below as this.params.
        Map<String, String> params = BridgeFactory.defaultMap(getPublicKey(),
            getMode(), jsonPFunction);

        // Types are tested in the order Elv, CreditCard, IbanBic, and each adds its own fields and
        // picks the endpoint; for example an IbanBic goes to the DirectDebit bridge. Any other
        // PMPaymentMethod is rejected before a request is sent.
        BridgeFactory.BridgeType bridgeType;
        if (method instanceof Elv) {
            params.putAll(BridgeFactory.elvMap((Elv) method));
            bridgeType = BridgeFactory.BridgeType.ELV;
        } else if (method instanceof CreditCard) {
            params.putAll(BridgeFactory.creditCardMap((CreditCard) method));
            bridgeType = BridgeFactory.BridgeType.CreditCard;
        } else if (method instanceof IbanBic) {
            params.putAll(BridgeFactory.ibanBicMap((IbanBic) method));
            bridgeType = BridgeFactory.BridgeType.DirectDebit;
        } else {
            throw new PMError(PMError.Type.WRONG_PARAMS, "Invalid PaymentMethod");
        }

        // Payment params are optional. When given, only PaymentParamsImpl instances are accepted.
        if (this.params != null) {
            if (!(this.params instanceof PaymentParamsImpl)) {
                throw new PMError(PMError.Type.WRONG_PARAMS, "Invalid PaymentParams");
            }

            params.putAll(BridgeFactory.paymentParams(this.params));
        }

        BridgeMain bridgeResponse = new HttpClient().bridgeRequest(BridgeFactory.getURL(getMode(),
            bridgeType), params, HttpClient.Method.GET, jsonPFunction);

        String resultCode;
        // A missing transaction or processing object surfaces as NullPointerException and is
        // turned into a PMError with the mapped bridge error and the reply text.
        try {
            resultCode = bridgeResponse.getTransaction().getProcessing().getResult();
        } catch (NullPointerException e) {
            throw new PMError(fromResponse(bridgeResponse), bridgeResponse.toString());
        }

        // Any result other than exactly "ACK" is a failure.
        if (resultCode.compareTo("ACK") != 0) {
            throw new PMError(fromResponse(bridgeResponse), bridgeResponse.toString());
        }
        try {
            token = bridgeResponse.getTransaction().getIdentification().getUniqueId();
        } catch (NullPointerException e) {
            throw new PMError(fromResponse(bridgeResponse), bridgeResponse.toString());
        }
        // An empty unique id is a failure as well, so a runTask that returns normally always
        // leaves a non-empty token.
        if (TextUtils.isEmpty(token)) {
            throw new PMError(fromResponse(bridgeResponse), bridgeResponse.toString());
        }
    }

    @Override
    protected Runnable notifyListener(final PMGenerateTokenListener listener) {
        if (error == null) {
            if (TextUtils.isEmpty(token)) {
                return new Runnable() {
                    @Override
                    public void run() {
                        listener.onGenerateTokenFailed(
                                new PMError(PMError.Type.INTERNAL, "Internal error #5"));
                    }
                };
            } else {
                return new Runnable() {
                    @Override
                    public void run() {
                        listener.onGenerateToken(token);
                    }
                };
            }
        } else {
            return new Runnable() {
                @Override
                public void run() {
                    listener.onGenerateTokenFailed(error);
                }
            };
        }
    }

    public String getToken() {
        return token;
    }

    /**
     * Walks transaction, processing and return object to the code. If any level is missing, it
     * yields UNKNOWN instead of throwing.
     */
    private static PMError.BridgeError fromResponse(BridgeMain bridgeResponse) {
        String responseCode;
        try {
            responseCode = bridgeResponse.getTransaction().getProcessing().getReturnObj().getCode();
            return fromErrorCode(responseCode);
        } catch (NullPointerException e) {
            return PMError.BridgeError.UNKNOWN;
        }
    }

    /**
     * Exact string matches, tried top to bottom: "100.100.601" gives CC_INVALID_CVC and
     * "100.100.402" gives INVALID_HOLDER, while any unlisted code gives UNKNOWN.
     */
    private static PMError.BridgeError fromErrorCode(String code) {
        if (code.equals("100.100.600") || code.equals("100.100.601")) {
            return PMError.BridgeError.CC_INVALID_CVC;
        }

        if (code.equals("100.100.303") || code.equals("100.100.304")) {
            return PMError.BridgeError.CC_INVALID_EXPIRY;
        }

        if (code.equals("100.100.303") || code.equals("100.100.304")) {
            return PMError.BridgeError.CC_INVALID_EXPIRY;
        }

        if (code.equals("100.100.301") || code.equals("100.100.300")) {
            return PMError.BridgeError.CC_INVALID_EXP_YEAR;
        }

        if (code.equals("100.100.201") || code.equals("100.100.200")) {
            return PMError.BridgeError.CC_INVALID_EXP_MONTH;
        }

        if (code.equals("100.100.101") || code.equals("100.100.100")) {
            return PMError.BridgeError.INVALID_NUMBER;
        }

        if (code.equals("100.100.401") || code.equals("100.100.400") || code.equals("100.100.402")) {
            return PMError.BridgeError.INVALID_HOLDER;
        }

        return PMError.BridgeError.UNKNOWN;
    }

}
