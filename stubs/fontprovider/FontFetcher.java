// Stand-in for code no job reaches: a downloadable-font fetcher.
package fontprovider;

public class FontFetcher {
}
