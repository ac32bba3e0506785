package com.fenreren.gym247fitness.RetrofitProfile;

public class JSONResponse {


        /**
         * Gson fills this from the JSON key "item"; it stays null if the response lacks that key.
         */
        private AndroidVersion[] item = null;

        public AndroidVersion[] getAndroid() {
            return item;
        }
}
