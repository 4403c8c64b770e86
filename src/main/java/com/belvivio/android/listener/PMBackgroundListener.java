package com.belvivio.android.listener;

/**
 * All the background listeners should be implemented by the app in order to get the results with
 * callback
 */
public interface PMBackgroundListener extends PMInitListener, PMGenerateTokenListener,
		PMPreauthListener, PMGetPreauthListener, PMListPreauthsListener, PMTransListener,
		PMListTransListener, PMGetTransListener, PMListNotConsTransListener,
		PMListNotConsPreauthsListener, PMConsumePreauthListener, PMConsumeTransListener,
		PMNewDeviceIdListener, PMPaymentSavedListener, PMListPaymentsListener,
		PMResetPaymentsListener, PMPaymentsAvailListener, PMPaymentDeletedListener {

}
