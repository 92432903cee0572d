/*
 * Collects the upper bounds of the air-index bands as constants inside an annotation type.
 * OUT_OF_RANGE is one past SEVERE_MAX.
 */
package cn.evberex.forecast.base.model.air;

public @interface AqiThreshold {

    int GOOD_MAX = 50;
    int MODERATE_MAX = 100;
    int UNHEALTHY_SENSITIVE_MAX = 150;
    int UNHEALTHY_MAX = 200;
    int VERY_UNHEALTHY_MAX = 300;
    int HAZARDOUS_MAX = 500;
    int SEVERE_MAX = 800;
    int OUT_OF_RANGE = 801;
}
