package com.zenrelia.protocol;

public final class R {

    private R() {
        // 禁止实例化
    }

    /**
     * 字符串资源。
     */
    public static final class string {
        private string() {
            // 禁止实例化
        }

        /**
         * 应用名称，对应 {@code res/values/strings.xml} 中的 {@code app_name}。
         */
        public static final int app_name = 2131951655;
    }
}
