package net.soltazo.nvplib.nfc;

public final class R {
    private R() {
        // do not instantiate
    }

    /**
    * XML resource ids.
    */
    public static final class xml {
        private xml() {
            //do not instantiate
        }

        public static int nfc_tech_list = 2131623938;


    }

}
