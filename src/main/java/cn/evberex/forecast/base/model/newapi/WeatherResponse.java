/*
 * Data holders for a weather reply, with each field tied to one JSON key by Gson's @SerializedName
 * and the nested static classes mirroring the reply's blocks: current conditions, minute, hourly
 * and daily series, alerts and calendar text. Nothing here computes anything; values are set by
 * reflection, and an absent key leaves object fields null and primitive fields 0. Several shapes
 * are shared between blocks, such as AqiValue in the realtime, hourly and daily air data, so
 * editing one class changes the parse of every block that uses it. Series lists are parsed
 * independently and are linked only by their date or datetime strings.
 */
package cn.evberex.forecast.base.model.newapi;

import androidx.annotation.Keep;

import com.dalnotra.easyuse.base.mark.BuiEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class WeatherResponse implements BuiEntity {
    public static final long serialVersionUID = 1001L;

    /**
     * serverTime and primary are primitives, so a missing key or a JSON null leaves them at 0
     * rather than null; a 0 here cannot be told apart from a missing value.
     */
    @SerializedName("server_time")
    public float serverTime;
    /**
     * Like every object field in this class, nongli has no initializer and stays null when the key
     * is absent, so readers must null-check each block before going deeper.
     */
    @SerializedName("nongli")
    public Nongli nongli;
    /**
     * realtime holds readings for a single moment, while minutely, hourly and daily hold series.
     */
    @SerializedName("realtime")
    public Realtime realtime;
    /**
     * minutely stores bare Float lists with no timestamps, so an element's place in its list is
     * its only time key.
     */
    @SerializedName("minutely")
    public Minutely minutely;
    /**
     * Each hourly point carries its own datetime string.
     */
    @SerializedName("hourly")
    public Hourly hourly;
    /**
     * Each daily entry carries a date string, and most entries summarise the day as max, min and
     * avg.
     */
    @SerializedName("daily")
    public Daily daily;
    /**
     * The alert block holds a status string plus zero or more AlertItem records.
     */
    @SerializedName("alert")
    public Alert alert;
    @SerializedName("primary")
    public float primary;
    /**
     * forecastKeypoint holds the JSON string as it was received, with no formatting applied here.
     */
    @SerializedName("forecast_keypoint")
    public String forecastKeypoint;

    /**
     * Nongli holds three ready-made description strings, and no date arithmetic happens in this
     * class.
     */
    public static class Nongli {

        @SerializedName("dateDesc")
        public String dateDesc;
        @SerializedName("weekDesc")
        public String weekDesc;
        @SerializedName("nongliDesc")
        public String nongliDesc;

    }

    /**
     * content may be null when the key is absent, empty, or hold several items, so callers should
     * check before indexing it.
     */
    public static class Alert {
        @SerializedName("status")
        public String status;
        @SerializedName("content")
        public List<AlertItem> content;

        /**
         * In one warning record, identifiers such as code, adcode, alertId and regionId stay
         * strings, and the only numeric fields are pubtimestamp and latlon.
         */
        public static class AlertItem {

            @SerializedName("province")
            public String province;
            @SerializedName("status")
            public String status;
            @SerializedName("code")
            public String code;
            @SerializedName("adcode")
            public String adcode;
            @SerializedName("alertId")
            public String alertId;
            @SerializedName("description")
            public String description;
            @SerializedName("source")
            public String source;
            @SerializedName("title")
            public String title;
            @SerializedName("pubtimestamp")
            public float pubtimestamp;
            @SerializedName("location")
            public String location;
            @SerializedName("county")
            public String county;
            @SerializedName("city")
            public String city;
            @SerializedName("regionId")
            public String regionId;
            /**
             * latlon is a list of boxed Double values whose element order comes straight from the
             * JSON array.
             */
            @SerializedName("latlon")
            public List<Double> latlon;
            @SerializedName("request_status")
            public String requestStatus;
        }
    }

    /**
     * Each list holds one entry per day, but the lists are independent: pairing the temperature
     * and skycon for one day means comparing their date strings or trusting that both lists use
     * the same order.
     */
    public static class Daily {

        @SerializedName("status")
        public String status;
        @SerializedName("astro")
        public List<AstroEntry> astro;
        @SerializedName("life_index")
        public LifeIndex lifeIndex;
        @SerializedName("temperature")
        public List<TemperatureEntry> temperature;
        @SerializedName("humidity")
        public List<HumidityEntry> humidity;
        /**
         * cloudrate reuses AirQuality.Pm25Entry because it has the same layout of a date plus
         * float max, avg and min.
         */
        @SerializedName("cloudrate")
        public List<AirQuality.Pm25Entry> cloudrate;
        @SerializedName("pressure")
        public List<PressureEntry> pressure;
        @SerializedName("visibility")
        public List<VisibilityEntry> visibility;
        @SerializedName("dswrf")
        public List<DswrfEntry> dswrf;
        @SerializedName("wind")
        public List<WindEntry> wind;
        @SerializedName("precipitation")
        public List<PrecipitationEntry> precipitation;
        /**
         * Unlike the other daily series, airQuality is an object that wraps two lists, aqi and
         * pm25.
         */
        @SerializedName("air_quality")
        public AirQuality airQuality;
        /**
         * Sky-condition codes are kept as raw strings per day, with no mapping to enums.
         */
        @SerializedName("skycon")
        public List<SkyconEntry> skycon;
        /**
         * This field uses the same SkyconEntry shape as skycon for the key skycon_08h_20h, and
         * skycon20h32h below maps skycon_20h_32h the same way.
         */
        @SerializedName("skycon_08h_20h")
        public List<SkyconEntry> skycon08h20h;
        @SerializedName("skycon_20h_32h")
        public List<SkyconEntry> skycon20h32h;

        public static class SkyconEntry {
            @SerializedName("date")
            public String date;
            @SerializedName("value")
            public String value;

        }

        /**
         * max and min are floats while avg is a double, so Gson narrows each parsed number to the
         * type of the field that receives it.
         */
        public static class DswrfEntry {
            @SerializedName("date")
            public String date;
            @SerializedName("max")
            public float max;
            @SerializedName("min")
            public float min;
            @SerializedName("avg")
            public double avg;
        }

        /**
         * VisibilityEntry, PressureEntry and HumidityEntry have the same layout, a date plus
         * double max, min and avg, but remain separate classes. Changing one of them leaves the
         * parse of the other two unchanged.
         */
        public static class VisibilityEntry {
            @SerializedName("date")
            public String date;
            @SerializedName("max")
            public double max;
            @SerializedName("min")
            public double min;
            @SerializedName("avg")
            public double avg;
        }

        public static class PressureEntry {
            @SerializedName("date")
            public String date;
            @SerializedName("max")
            public double max;
            @SerializedName("min")
            public double min;
            @SerializedName("avg")
            public double avg;
        }

        public static class HumidityEntry {
            @SerializedName("date")
            public String date;
            @SerializedName("max")
            public double max;
            @SerializedName("min")
            public double min;
            @SerializedName("avg")
            public double avg;
        }

        /**
         * max, min and avg are nested speed-and-direction objects rather than plain numbers, and
         * each may be null if its key is missing.
         */
        public static class WindEntry {

            @SerializedName("date")
            public String date;
            @SerializedName("max")
            public WindMaxEntry max;
            @SerializedName("min")
            public WindMinEntry min;
            @SerializedName("avg")
            public WindSpeedFloat avg;

            /**
             * WindSpeedFloat is the float-precision pair used for the avg slot, while max and min
             * use double pairs.
             */
            public static class WindSpeedFloat {
                @SerializedName("speed")
                public float speed;
                @SerializedName("direction")
                public float direction;
            }

            /**
             * WindMinEntry and WindMaxEntry have the same layout of speed and direction as
             * doubles.
             */
            public static class WindMinEntry {
                @SerializedName("speed")
                public double speed;
                @SerializedName("direction")
                public double direction;
            }

            public static class WindMaxEntry {
                @SerializedName("speed")
                public double speed;
                @SerializedName("direction")
                public double direction;
            }
        }

        /**
         * min is a float while max and avg are doubles. For example, a JSON min of 21.3 is stored
         * as the nearest float, about 21.2999992, and that value is what appears when it is
         * widened to double.
         */
        public static class TemperatureEntry {

            @SerializedName("date")
            public String date;
            @SerializedName("max")
            public double max;
            @SerializedName("min")
            public float min;
            @SerializedName("avg")
            public double avg;
        }

        /**
         * PrecipitationEntry mixes types the same way as TemperatureEntry: min is a float while
         * max and avg are doubles.
         */
        public static class PrecipitationEntry {

            @SerializedName("date")
            public String date;
            @SerializedName("max")
            public double max;
            @SerializedName("min")
            public float min;
            @SerializedName("avg")
            public double avg;
        }

        /**
         * sunrise and sunset are wrapper objects that each hold one time string, so a time is read
         * as entry.sunrise.time, and the wrapper itself may be null.
         */
        public static class AstroEntry {

            @SerializedName("date")
            public String date;
            @SerializedName("sunrise")
            public SunTime sunrise;
            @SerializedName("sunset")
            public SunTime sunset;

            public static class SunTime {
                @SerializedName("time")
                public String time;
            }
        }

        /**
         * Each kind of index is its own per-day list of LifeIndexItem. The index is kept as a
         * string here, unlike the float index in Realtime.RealtimeLifeIndex.
         */
        public static class LifeIndex {

            @SerializedName("ultraviolet")
            public List<LifeIndexItem> ultraviolet;
            @SerializedName("carWashing")
            public List<LifeIndexItem> carWashing;
            @SerializedName("dressing")
            public List<LifeIndexItem> dressing;
            @SerializedName("comfort")
            public List<LifeIndexItem> comfort;
            @SerializedName("coldRisk")
            public List<LifeIndexItem> coldRisk;

            public static class LifeIndexItem {
                @SerializedName("date")
                public String date;
                @SerializedName("index")
                public String index;
                @SerializedName("desc")
                public String desc;
            }
        }

        /**
         * Daily aqi entries hold an AqiValue (chn and usa numbers) for each of max, avg and min,
         * whereas pm25 entries hold plain floats.
         */
        public static class AirQuality {

            @SerializedName("aqi")
            public List<AqiEntry> aqi;

            @SerializedName("pm25")
            public List<Pm25Entry> pm25;

            /**
             * Pm25Entry is a date plus float max, avg and min, and Daily.cloudrate reuses it, so
             * editing this class changes how both series are parsed.
             */
            public static class Pm25Entry {

                @SerializedName("date")
                public String date;
                @SerializedName("max")
                public float max;
                @SerializedName("avg")
                public float avg;
                @SerializedName("min")
                public float min;

            }

            /**
             * Each slot points to Realtime.RealtimeAirQuality.AqiValue, the same two-number type
             * used by the realtime and hourly air-quality data.
             */
            public static class AqiEntry {
                @SerializedName("date")
                public String date;
                @SerializedName("max")
                public Realtime.RealtimeAirQuality.AqiValue max;
                @SerializedName("avg")
                public Realtime.RealtimeAirQuality.AqiValue avg;
                @SerializedName("min")
                public Realtime.RealtimeAirQuality.AqiValue min;

            }
        }
    }

    /**
     * Hourly series are keyed by datetime strings, and as with Daily each list is parsed on its
     * own with nothing that aligns them.
     */
    public static class Hourly {
        @SerializedName("status")
        public String status;
        @SerializedName("description")
        public String description;
        @SerializedName("dswrf")
        public List<DswrfPoint> dswrf;
        @SerializedName("air_quality")
        public HourlyAirQuality airQuality;
        /**
         * precipitation borrows HourlyAirQuality.Pm25Point, a datetime plus a float value, and
         * cloudrate below does the same, so editing Pm25Point changes all three hourly series.
         */
        @SerializedName("precipitation")
        public List<HourlyAirQuality.Pm25Point> precipitation;
        @SerializedName("temperature")
        public List<TemperaturePoint> temperature;
        @SerializedName("wind")
        public List<WindPoint> wind;
        @SerializedName("humidity")
        public List<HumidityPoint> humidity;
        @SerializedName("cloudrate")
        public List<HourlyAirQuality.Pm25Point> cloudrate;
        @SerializedName("skycon")
        public List<SkyconPoint> skycon;
        @SerializedName("pressure")
        public List<PressurePoint> pressure;
        @SerializedName("visibility")
        public List<VisibilityPoint> visibility;

        /**
         * DswrfPoint, VisibilityPoint, PressurePoint, HumidityPoint and TemperaturePoint share the
         * same layout of a datetime plus a double value but remain separate classes.
         */
        public static class DswrfPoint {
            @SerializedName("datetime")
            public String datetime;
            @SerializedName("value")
            public double value;
        }

        public static class VisibilityPoint {
            @SerializedName("datetime")
            public String datetime;
            @SerializedName("value")
            public double value;
        }

        public static class PressurePoint {
            @SerializedName("datetime")
            public String datetime;
            @SerializedName("value")
            public double value;
        }

        /**
         * The sky condition for each hour is kept as its raw string code.
         */
        public static class SkyconPoint {
            @SerializedName("datetime")
            public String datetime;
            @SerializedName("value")
            public String value;
        }

        public static class HumidityPoint {
            @SerializedName("datetime")
            public String datetime;
            @SerializedName("value")
            public double value;
        }

        /**
         * Hourly wind is a flat pair of speed and direction doubles, not the nested objects used
         * by the daily WindEntry.
         */
        public static class WindPoint {
            @SerializedName("datetime")
            public String datetime;
            @SerializedName("speed")
            public double speed;
            @SerializedName("direction")
            public double direction;
        }

        public static class TemperaturePoint {
            @SerializedName("datetime")
            public String datetime;
            @SerializedName("value")
            public double value;
        }

        /**
         * Hourly aqi points hold an AqiValue with chn and usa readings, while pm25 points hold a
         * single float.
         */
        public static class HourlyAirQuality {

            @SerializedName("aqi")
            public List<AqiPoint> aqi;
            @SerializedName("pm25")
            public List<Pm25Point> pm25;

            public static class Pm25Point {
                @SerializedName("datetime")
                public String datetime;
                @SerializedName("value")
                public float value;
            }

            public static class AqiPoint {
                @SerializedName("datetime")
                public String datetime;
                @SerializedName("value")
                public Realtime.RealtimeAirQuality.AqiValue value;
            }
        }

    }

    /**
     * Minutely data is three Float lists plus text fields. Because the elements are boxed, a JSON
     * null inside an array becomes a null element, and unboxing that element to float throws
     * NullPointerException.
     */
    public static class Minutely {
        @SerializedName("status")
        public String status;
        @SerializedName("datasource")
        public String datasource;
        @SerializedName("description")
        public String description;
        @SerializedName("precipitation_2h")
        public List<Float> precipitation2h;
        @SerializedName("precipitation")
        public List<Float> precipitation;
        @SerializedName("probability")
        public List<Float> probability;

    }

    /**
     * Scalar readings are primitives that default to 0 when missing, while wind, precipitation,
     * airQuality and lifeIndex are nested objects that may be null.
     */
    public static class Realtime {
        @SerializedName("status")
        public String status;
        @SerializedName("temperature")
        public double temperature;
        @SerializedName("humidity")
        public double humidity;
        @SerializedName("cloudrate")
        public float cloudrate;
        @SerializedName("skycon")
        public String skycon;
        @SerializedName("visibility")
        public double visibility;
        @SerializedName("dswrf")
        public double dswrf;
        @SerializedName("wind")
        public RealtimeWind wind;
        @SerializedName("pressure")
        public double pressure;
        @SerializedName("apparent_temperature")
        public double apparentTemperature;
        @SerializedName("precipitation")
        public RealtimePrecipitation precipitation;
        @SerializedName("air_quality")
        public RealtimeAirQuality airQuality;
        @SerializedName("life_index")
        public RealtimeLifeIndex lifeIndex;

        /**
         * The realtime life index carries only ultraviolet and comfort, each a single value with a
         * float index and a desc string.
         */
        public static class RealtimeLifeIndex {
            @SerializedName("ultraviolet")
            public LifeIndexValue ultraviolet;
            @SerializedName("comfort")
            public LifeIndexValue comfort;

            public static class LifeIndexValue {
                @SerializedName("index")
                public float index;
                @SerializedName("desc")
                public String desc;
            }
        }

        /**
         * Pollutant readings are floats, while aqi and description are each split into chn and usa
         * variants.
         */
        public static class RealtimeAirQuality {
            @SerializedName("pm25")
            public float pm25;
            @SerializedName("pm10")
            public float pm10;
            @SerializedName("o3")
            public float o3;
            @SerializedName("so2")
            public float so2;
            @SerializedName("no2")
            public float no2;
            @SerializedName("co")
            public float co;
            @SerializedName("aqi")
            public AqiValue aqi;
            @SerializedName("description")
            public AqiDescription description;

            /**
             * AqiDescription holds text labels keyed chn and usa, matching the two numbers in
             * AqiValue.
             */
            public static class AqiDescription {
                @SerializedName("usa")
                public String usa;
                @SerializedName("chn")
                public String chn;
            }

            /**
             * AqiValue is reused by the daily AqiEntry and the hourly AqiPoint, so its two float
             * fields define the AQI shape for all three blocks.
             */
            public static class AqiValue {
                @SerializedName("chn")
                public float chn;
                @SerializedName("usa")
                public float usa;
            }
        }

        /**
         * RealtimePrecipitation wraps a single local reading, so the intensity sits at
         * precipitation.local.intensity, and each level may be null.
         */
        public static class RealtimePrecipitation {
            @SerializedName("local")
            public LocalPrecipitation local;

            public static class LocalPrecipitation {
                @SerializedName("status")
                public String status;
                @SerializedName("datasource")
                public String datasource;
                @SerializedName("intensity")
                public float intensity;
            }
        }

        /**
         * Realtime wind is a flat pair of speed and direction doubles.
         */
        public static class RealtimeWind {
            @SerializedName("speed")
            public double speed;
            @SerializedName("direction")
            public double direction;
        }
    }
}
