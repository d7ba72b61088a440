// Stand-in for the sign-in SDK's article page: only the article codes the app names.
package com.luluyou.loginlib.ui.article;

public class SDKArticleFragment {

  public enum ArticleCode {
    Terms
  }
}
