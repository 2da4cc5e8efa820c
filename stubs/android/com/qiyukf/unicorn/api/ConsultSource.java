// Stand-in for the Qiyu SDK's ConsultSource (com.qiyukf.unicorn.api), which no registry serves:
// where the user opens the chat from.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public ConsultSource(String uri, String title, String custom) {
    }
}
