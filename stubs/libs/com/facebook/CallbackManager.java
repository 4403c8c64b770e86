// Stand-in for the Facebook SDK's CallbackManager (com.facebook; Facebook's sign-in service is not here): the
// Activity hands it its activity results, and it passes those of a sign-in (by their request code) to the
// callback registered for them. Other results are not its business (onActivityResult answers false).
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * How a sign-in's result reaches its callback; registered by LoginButton.
     */
    interface ResultHandler {
        void onActivityResult(int resultCode, Intent data);
    }

    /**
     * Lets LoginButton register the handler of its sign-in results.
     */
    void registerCallback(int requestCode, ResultHandler handler);

    class Factory {

        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManager() {
                private final Map<Integer, ResultHandler> handlers = new HashMap<>();

                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    ResultHandler handler = handlers.get(requestCode);
                    if (handler == null) {
                        return false;
                    }
                    handler.onActivityResult(resultCode, data);
                    return true;
                }

                @Override
                public void registerCallback(int requestCode, ResultHandler handler) {
                    handlers.put(requestCode, handler);
                }
            };
        }
    }
}
