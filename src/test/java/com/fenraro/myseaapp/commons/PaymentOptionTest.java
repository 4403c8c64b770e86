/*
 * Checks that getPaymentOptionForTag matches tags case-sensitively: the exact constant name yields
 * REVOLUT_PAY and the lower-case name yields null.
 */
package com.fenraro.myseaapp.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentOptionTest {

    @Test
    public void tagsMatchTheConstantNamesExactly() {
        assertEquals(PaymentOption.REVOLUT_PAY, PaymentOption.getPaymentOptionForTag("REVOLUT_PAY"));
        assertNull(PaymentOption.getPaymentOptionForTag("revolut_pay"));
    }
}
