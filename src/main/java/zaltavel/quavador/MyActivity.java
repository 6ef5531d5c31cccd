package zaltavel.quavador;

/**
 * The Central App page: like the other web pages, the "url" extra under the "title" extra.
 */
public class MyActivity extends ShowCoinCatlog {
}
