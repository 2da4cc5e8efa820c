// Stand-in for the Qiyu SDK's ProductDetail (com.qiyukf.unicorn.api), which no registry serves:
// a product card for the chat; the app only passes null.
package com.qiyukf.unicorn.api;

public class ProductDetail {
}
