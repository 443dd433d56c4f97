/*
 * Starts the app under Robolectric and checks that the running Application is a
 * ProductApplication, the class the app's own start-up comes from.
 */
package com.eldero.android.product;

import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductApplicationTest {
    @Test
    public void applicationStarts() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ProductApplication);
    }
}
