package com.quavador;

public final class Manifest {
    public static final class permission {
        /**
         * Full permission name, scoped under the com.quavador package name.
         */
        public static final String C2D_MESSAGE = "com.quavador.permission.C2D_MESSAGE";
    }
}
