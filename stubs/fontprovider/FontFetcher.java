// Stand-in for unreachable code: a downloadable-font fetcher.
package fontprovider;

public class FontFetcher {
}
