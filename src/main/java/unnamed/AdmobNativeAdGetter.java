package unnamed;

/** The type of the _New adapters' custom_admob_native_ad_get_ad field, which nothing assigns or reads. */
public class AdmobNativeAdGetter {
}
